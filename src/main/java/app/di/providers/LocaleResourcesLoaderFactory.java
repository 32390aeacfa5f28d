/*
 * Assembles the locale resources loader as a javax.inject.Provider. Each get() resolves three
 * dependencies from the injector: the lock screen resource DAO, the lock screen API and the lock
 * screen preference. It then passes all three to AppModule.provideLocaleResourcesLoader.
 */
package app.di.providers;

import api.LockScreenApi;
import com.joom.lightsaber.Injector;
import app.lockscreen2.LockScreenResourceDao;
import lockscreenpreference.LockScreenPreference;

import java.util.Objects;

public class LocaleResourcesLoaderFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public LocaleResourcesLoaderFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        // Lookups run in this order: DAO, then API, then preference. If any lookup throws, the
        // later lookups and the module call never run.
        LockScreenResourceDao resourceDao = classLookup.getInstance(LockScreenResourceDao.class);
        LockScreenApi lockScreenApi = classLookup.getInstance(LockScreenApi.class);
        LockScreenPreference lockScreenPreference = classLookup.getInstance(LockScreenPreference.class);
        // Argument order must match provideLocaleResourcesLoader's parameters: DAO, API,
        // preference.
        // Null throws NullPointerException.
        return Objects.requireNonNull(module.provideLocaleResourcesLoader(
                resourceDao,
                lockScreenApi,
                lockScreenPreference
                ), "Provider method returned null");
    }
}
