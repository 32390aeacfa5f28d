/*
 * Builds LockScreenApi for the injector: get first looks up MainAppDataProvider, registered by
 * BindingsModule, then passes it to StorageModule.provideLockScreenApi and rejects a null result.
 * The lookup repeats on every get call.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import java.util.Objects;

import app.appdata.MainAppDataProvider;
import api.LockScreenApi;

public class ParameterizedProviderFactory implements javax.inject.Provider {
    private final Injector injector;
    private final StorageModule module;

    public ParameterizedProviderFactory(StorageModule module, Injector injector) {
        this.injector = injector;
        this.module = module;
    }

    @Override
    public Object get() {
        LockScreenApi lockScreenApi = module.provideLockScreenApi(injector.getInstance(MainAppDataProvider.class));
        Objects.requireNonNull(lockScreenApi, "Provider method returned null");
        return lockScreenApi;
    }
}
