package app.di.providers;

import app.data.AppDataRepository;
import app.di.AppComponent;
import app.lockscreen2.LockScreenResourceDao;
import app.permissions.PermissionStore;
import applist.LocaleResourcesLoader;

import java.util.Objects;

public class LocaleResourcesLoaderFactory implements javax.inject.Provider {
    private final AppComponent classLookup;
    private final AppModule primaryComponent;

    public LocaleResourcesLoaderFactory(AppModule primaryComponent, AppComponent classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        // Lookups run in this order; if one throws, the later ones and the module call are
        // skipped.
        LockScreenResourceDao resourceDao = classLookup.get(LockScreenResourceDao.class);
        AppDataRepository appDataRepository = classLookup.get(AppDataRepository.class);
        PermissionStore permissionStore = classLookup.get(PermissionStore.class);
        // Argument order must match provideLockScreenRepository's parameters: DAO, repository,
        // permission store.
        LocaleResourcesLoader _instance = primaryComponent.provideLockScreenRepository(
                resourceDao,
                appDataRepository,
                permissionStore
                );
        // Null throws NullPointerException.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
