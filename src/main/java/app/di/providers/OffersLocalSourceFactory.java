/*
 * Supplies the offers local source as a javax.inject.Provider by calling
 * StorageModule.provideOffersStore on every get(), with no injector lookups, and throws
 * NullPointerException on null.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;

import java.util.Objects;

public class OffersLocalSourceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final StorageModule module;

    public OffersLocalSourceFactory(StorageModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(module.provideOffersStore(), "Provider method returned null");
    }
}
