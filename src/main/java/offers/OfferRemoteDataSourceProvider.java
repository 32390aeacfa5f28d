/*
 * Creates a fresh OfferRemoteDataSource on every get() call from the injector's OffersApi
 * instance, then runs member injection on it.
 */
package offers;

import app.offers.OffersApi;
import com.joom.lightsaber.Injector;
import javax.inject.Provider;

public class OfferRemoteDataSourceProvider implements Provider {
  private final Injector injector;

  public OfferRemoteDataSourceProvider(Injector injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    OfferRemoteDataSource instance = new OfferRemoteDataSource(injector.getInstance(OffersApi.class));
    injector.injectMembers(instance);
    return instance;
  }
}
