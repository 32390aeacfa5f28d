/*
 * Builds a new SettingsInteractor on each get call from the injector's SettingsRepository, then
 * lets the injector fill its members.
 */
package app.lockscreen.settings;

import javax.inject.Provider;

import com.joom.lightsaber.Injector;

public class SettingsInteractorFactory implements Provider {

    private final Injector injector;

    public SettingsInteractorFactory(Injector component) {
        this.injector = component;
    }

    @Override // inject.Provider
    public Object get() {
        SettingsInteractor settingsInteractor = new SettingsInteractor(this.injector.getInstance(SettingsRepository.class));
        this.injector.injectMembers(settingsInteractor);
        return settingsInteractor;
    }
}
