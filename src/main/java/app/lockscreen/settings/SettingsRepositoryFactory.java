package app.lockscreen.settings;

import javax.inject.Provider;

import di.AppComponent;

public class SettingsRepositoryFactory implements Provider {

    private final AppComponent injector;

    public SettingsRepositoryFactory(AppComponent component) {
        this.injector = component;
    }

    @Override // inject.Provider
    public Object get() {
        // Each call builds a new repository from the component's data source and then injects its
        // members.
        SettingsRepository settingsRepository = new SettingsRepository(this.injector.get(LockscreenLocalDataSource.class));
        this.injector.inject(settingsRepository);
        return settingsRepository;
    }
}
