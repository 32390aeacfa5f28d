package app.lockscreen.settings;

import android.content.Context;

import preferences.SharedPreferencesProvider;

import javax.inject.Provider;

import di.AppComponent;

public class LockscreenLocalDataSourceFactory implements Provider {
    private final AppComponent injector;

    public LockscreenLocalDataSourceFactory(AppComponent component) {
        this.injector = component;
    }

    @Override // inject.Provider
    public Object get() {
        // Each call builds a new instance from the component's Context and
        // SharedPreferencesProvider, and member injection runs after construction.
        LockscreenLocalDataSource lockscreenLocalDataSource = new LockscreenLocalDataSource(this.injector.get(Context.class), this.injector.get(SharedPreferencesProvider.class));
        this.injector.inject(lockscreenLocalDataSource);
        return lockscreenLocalDataSource;
    }
}
