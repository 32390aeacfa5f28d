/*
 * Bridges AppModule's fused location client method to javax.inject.Provider. The client comes back
 * typed as Object, and a null from the module throws NullPointerException with a fixed message.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * Supplies the FusedLocationProviderClient with no looked-up inputs; each get() calls
 * provideFusedLocationClient again.
 */
public class FusedLocationClientFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public FusedLocationClientFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(module.provideFusedLocationClient(), "Provider method returned null");
    }
}
