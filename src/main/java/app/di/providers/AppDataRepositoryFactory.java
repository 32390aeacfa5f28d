package app.di.providers;

import app.data.AppDataRepository;
import app.data.AppDataStore;
import app.di.AppComponent;

import java.util.Objects;

public class AppDataRepositoryFactory implements javax.inject.Provider {
    private final AppComponent classLookup;
    private final SecondaryAppModule secondaryComponent;

    public AppDataRepositoryFactory(SecondaryAppModule secondaryComponent, AppComponent classLookup){
        this.classLookup = classLookup;
        this.secondaryComponent = secondaryComponent;
    }

    @Override
    public Object get() {
        // The AppDataStore must resolve first; provideAppDataRepository takes it as its only
        // argument.
        AppDataStore appDataStore = classLookup.get(AppDataStore.class);
        AppDataRepository _instance = secondaryComponent.provideAppDataRepository(
                appDataStore
                );
        // A null repository throws NullPointerException instead of being returned.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
