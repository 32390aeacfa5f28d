/*
 * Supplies assets as a javax.inject.Provider by calling AppModule.provideAssets on every get(),
 * with no injector lookups, and throws NullPointerException on a null result.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;

import java.util.Objects;

public class AssetManagerFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public AssetManagerFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(module.provideAssets(), "Provider method returned null");
    }
}
