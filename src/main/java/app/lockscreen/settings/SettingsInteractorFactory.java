package app.lockscreen.settings;

import javax.inject.Provider;

import di.AppComponent;

public class SettingsInteractorFactory implements Provider {

    private final AppComponent injector;

    public SettingsInteractorFactory(AppComponent component) {
        this.injector = component;
    }

    @Override // inject.Provider
    public Object get() {
        // Each call builds a new interactor from the component's repository and then runs member
        // injection on it.
        SettingsInteractor settingsInteractor = new SettingsInteractor(this.injector.get(SettingsRepository.class));
        this.injector.inject(settingsInteractor);
        return settingsInteractor;
    }
}
