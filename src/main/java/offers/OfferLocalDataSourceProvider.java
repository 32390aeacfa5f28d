/*
 * Builds a new OfferLocalDataSource on each get() call, passing the injector's database instance
 * to its constructor and then letting the injector fill any injectable members.
 */
package offers;

import com.bravebex.evry.local.BraveBexDatabase;
import com.joom.lightsaber.Injector;
import javax.inject.Provider;

public class OfferLocalDataSourceProvider implements Provider {
  private final Injector injector;

  public OfferLocalDataSourceProvider(Injector injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    OfferLocalDataSource instance = new OfferLocalDataSource(injector.getInstance(BraveBexDatabase.class));
    injector.injectMembers(instance);
    return instance;
  }
}
