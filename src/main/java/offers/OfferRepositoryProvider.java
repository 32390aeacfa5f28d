/*
 * Creates a new OfferRepository per get() call, resolving its remote and local sources from the
 * injector in constructor order, then applying member injection.
 */
package offers;

import com.joom.lightsaber.Injector;
import javax.inject.Provider;

public class OfferRepositoryProvider implements Provider {
  private final Injector injector;

  public OfferRepositoryProvider(Injector injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    OfferRepository instance = new OfferRepository(injector.getInstance(OfferRemoteDataSource.class), injector.getInstance(OfferLocalDataSource.class));
    injector.injectMembers(instance);
    return instance;
  }
}
