package app.di.providers;

import app.appdata.MainAppDataProvider;
import app.data.AppDataStore;
import com.joom.lightsaber.Injector;

import java.util.Objects;

public class AppDataStoreFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final StorageModule secondaryComponent;

    public AppDataStoreFactory(StorageModule secondaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.secondaryComponent = secondaryComponent;
    }

    @Override
    public Object get() {
        // MainAppDataProvider must be resolvable through classLookup before the store can be
        // built.
        MainAppDataProvider appDataProvider = classLookup.getInstance(MainAppDataProvider.class);
        AppDataStore _instance = secondaryComponent.provideAppDataStore(
                appDataProvider
                );
        // A null AppDataStore throws NullPointerException rather than reaching its consumers.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
