/*
 * Builds a new SettingsRepository on each get call from the injector's LockscreenLocalDataSource,
 * then lets the injector fill its members.
 */
package app.lockscreen.settings;

import javax.inject.Provider;

import com.joom.lightsaber.Injector;

public class SettingsRepositoryFactory implements Provider {

    private final Injector injector;

    public SettingsRepositoryFactory(Injector component) {
        this.injector = component;
    }

    @Override // inject.Provider
    public Object get() {
        SettingsRepository settingsRepository = new SettingsRepository(this.injector.getInstance(LockscreenLocalDataSource.class));
        this.injector.injectMembers(settingsRepository);
        return settingsRepository;
    }
}
