/*
 * Supplies the app data store as a javax.inject.Provider. Each get() first resolves a
 * MainAppDataProvider from the injector, then passes it to StorageModule.provideAppDataStore.
 */
package app.di.providers;

import app.appdata.MainAppDataProvider;
import com.joom.lightsaber.Injector;

import java.util.Objects;

public class AppDataStoreFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final StorageModule module;

    public AppDataStoreFactory(StorageModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        MainAppDataProvider appDataProvider = classLookup.getInstance(MainAppDataProvider.class);
        // A null store throws NullPointerException with the given message, so callers never
        // receive null from this provider.
        return Objects.requireNonNull(module.provideAppDataStore(
                appDataProvider
                ), "Provider method returned null");
    }
}
