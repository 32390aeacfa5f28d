package app.di.providers;

import app.di.AppComponent;
import app.location.LocationSettingsClient;

import java.util.Objects;

/**
 * Supplies the LocationSettingsClient with no looked-up inputs; each get() calls the module again.
 */
public class LocationSettingsClientFactory implements javax.inject.Provider {
    private final AppComponent classLookup;
    private final AppModule primaryComponent;

    public LocationSettingsClientFactory(AppModule primaryComponent, AppComponent classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        LocationSettingsClient _instance = primaryComponent.provideLocationSettingsClient(
                );
        // A null client throws NullPointerException.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
