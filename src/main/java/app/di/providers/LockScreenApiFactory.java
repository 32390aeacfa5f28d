/*
 * Supplies the lock screen API as a javax.inject.Provider. Each get() resolves an AppDataStore and
 * builds the API from it through StorageModule, so the injector must be able to produce an
 * AppDataStore.
 */
package app.di.providers;

import app.data.AppDataStore;
import com.joom.lightsaber.Injector;

import java.util.Objects;

public class LockScreenApiFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final StorageModule module;

    public LockScreenApiFactory(StorageModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        // The AppDataStore must resolve first; provideLockScreenApi takes it as its only
        // argument.
        AppDataStore appDataStore = classLookup.getInstance(AppDataStore.class);
        // A null API becomes a NullPointerException here.
        return Objects.requireNonNull(module.provideLockScreenApi(
                appDataStore
                ), "Provider method returned null");
    }
}
