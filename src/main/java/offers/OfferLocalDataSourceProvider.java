package offers;

import com.bravebex.evry.local.BraveBexDatabase;
import di.AppComponent;
import javax.inject.Provider;

public class OfferLocalDataSourceProvider implements Provider {
  private final AppComponent injector;

  public OfferLocalDataSourceProvider(AppComponent injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    // Creates a data source over the injector's database and registers it with the injector before
    // returning it.
    OfferLocalDataSource instance = new OfferLocalDataSource(injector.get(BraveBexDatabase.class));
    injector.register(instance);
    return instance;
  }
}
