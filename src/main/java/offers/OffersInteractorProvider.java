package offers;

import di.AppComponent;
import javax.inject.Provider;
import app.lockscreen.settings.SettingsInteractor;

public class OffersInteractorProvider implements Provider {
  private final AppComponent injector;

  public OffersInteractorProvider(AppComponent injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    // Builds a new interactor from the injector's repository and settings, then registers it with
    // the injector before returning it.
    OffersInteractor instance = new OffersInteractor(injector.get(OfferRepository.class), injector.get(SettingsInteractor.class));
    injector.register(instance);
    return instance;
  }
}
