package app.di.providers;

import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * Supplies the SettingsClient with no looked-up inputs; each get() calls the module again.
 */
public class LocationSettingsClientFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public LocationSettingsClientFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        // A null client throws NullPointerException.
        return Objects.requireNonNull(module.provideLocationSettingsClient(), "Provider method returned null");
    }
}
