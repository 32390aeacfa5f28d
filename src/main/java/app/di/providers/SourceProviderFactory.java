package app.di.providers;

import app.di.AppComponent;
import app.location.FusedLocationClient;
import app.location.LocationSettingsClient;
import sources2.SourceProvider;

import java.util.Objects;

public class SourceProviderFactory implements javax.inject.Provider {
    private final AppComponent classLookup;
    private final AppModule primaryComponent;

    public SourceProviderFactory(AppModule primaryComponent, AppComponent classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        // Both location clients resolve before the module call; if either lookup throws,
        // provideLocationRepository never runs.
        FusedLocationClient fusedLocationClient = classLookup.get(FusedLocationClient.class);
        LocationSettingsClient locationSettingsClient = classLookup.get(LocationSettingsClient.class);
        // Argument order follows the module method: fused client first, settings client second.
        SourceProvider _instance = primaryComponent.provideLocationRepository(
                fusedLocationClient,
                locationSettingsClient
                );
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
