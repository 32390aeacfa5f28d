/*
 * Supplies the lock screen service manager as a javax.inject.Provider. Each get() resolves the
 * LockscreenLocalDataSource from the injector and hands it to
 * AppModule.provideLockScreenServiceManager, returning the result typed as Object.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import app.lockscreen.settings.LockscreenLocalDataSource;

import java.util.Objects;

public class LockScreenServiceManagerFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public LockScreenServiceManagerFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        // The data source is resolved on every get(), so each call uses whatever instance the
        // injector returns at that moment.
        LockscreenLocalDataSource localDataSource = classLookup.getInstance(LockscreenLocalDataSource.class);
        // A null LockScreenServiceManager throws NullPointerException rather than being returned.
        return Objects.requireNonNull(module.provideLockScreenServiceManager(
                localDataSource
        ), "Provider method returned null");
    }
}
