/*
 * Builds a new LockscreenLocalDataSource on each get call, taking its Context and
 * SharedPreferencesProvider from the Lightsaber injector and then letting the injector fill any
 * injectable members.
 */
package app.lockscreen.settings;

import android.content.Context;

import preferences.SharedPreferencesProvider;

import javax.inject.Provider;

import com.joom.lightsaber.Injector;

public class LockscreenLocalDataSourceFactory implements Provider {
    private final Injector injector;

    public LockscreenLocalDataSourceFactory(Injector component) {
        this.injector = component;
    }

    @Override // inject.Provider
    public Object get() {
        LockscreenLocalDataSource lockscreenLocalDataSource = new LockscreenLocalDataSource(this.injector.getInstance(Context.class), this.injector.getInstance(SharedPreferencesProvider.class));
        this.injector.injectMembers(lockscreenLocalDataSource);
        return lockscreenLocalDataSource;
    }
}
