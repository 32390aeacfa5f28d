package offers;

import di.AppComponent;
import javax.inject.Provider;

public class OfferRepositoryProvider implements Provider {
  private final AppComponent injector;

  public OfferRepositoryProvider(AppComponent injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    // Arguments go remote first, then local, matching the repository constructor; the new instance
    // is registered.
    OfferRepository instance = new OfferRepository(injector.get(OfferRemoteDataSource.class), injector.get(OfferLocalDataSource.class));
    injector.register(instance);
    return instance;
  }
}
