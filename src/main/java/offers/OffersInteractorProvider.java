/*
 * Creates a new OffersInteractor for each get() call, taking the offer repository and settings
 * interactor from the injector and then running member injection on the instance.
 */
package offers;

import com.joom.lightsaber.Injector;
import javax.inject.Provider;
import app.lockscreen.settings.SettingsInteractor;

public class OffersInteractorProvider implements Provider {
  private final Injector injector;

  public OffersInteractorProvider(Injector injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    OffersInteractor instance = new OffersInteractor(injector.getInstance(OfferRepository.class), injector.getInstance(SettingsInteractor.class));
    injector.injectMembers(instance);
    return instance;
  }
}
