package app.di.providers;

import api.LockScreenApi;
import com.joom.lightsaber.Injector;
import app.lockscreen2.LockScreenResourceDao;
import lockscreenpreference.LockScreenPreference;
import applist.LocaleResourcesLoader;

import java.util.Objects;

public class LocaleResourcesLoaderFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public LocaleResourcesLoaderFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        // Lookups run in this order; if one throws, the later ones and the module call are
        // skipped.
        LockScreenResourceDao resourceDao = classLookup.getInstance(LockScreenResourceDao.class);
        LockScreenApi appDataRepository = classLookup.getInstance(LockScreenApi.class);
        LockScreenPreference permissionStore = classLookup.getInstance(LockScreenPreference.class);
        // Argument order must match provideLocaleResourcesLoader's parameters: DAO, repository,
        // permission store.
        LocaleResourcesLoader _instance = primaryComponent.provideLocaleResourcesLoader(
                resourceDao,
                appDataRepository,
                permissionStore
                );
        // Null throws NullPointerException.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
