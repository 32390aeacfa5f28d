package offers;

import app.offers.OffersApi;
import di.AppComponent;
import javax.inject.Provider;

public class OfferRemoteDataSourceProvider implements Provider {
  private final AppComponent injector;

  public OfferRemoteDataSourceProvider(AppComponent injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    // Wraps the injector's offers API in a new remote source and registers it before returning it.
    OfferRemoteDataSource instance = new OfferRemoteDataSource(injector.get(OffersApi.class));
    injector.register(instance);
    return instance;
  }
}
