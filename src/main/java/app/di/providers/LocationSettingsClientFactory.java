package app.di.providers;

import com.joom.lightsaber.Injector;
import app.location.LocationSettingsClient;

import java.util.Objects;

/**
 * Supplies the LocationSettingsClient with no looked-up inputs; each get() calls the module again.
 */
public class LocationSettingsClientFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public LocationSettingsClientFactory(AppModule primaryComponent, Injector classLookup){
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
