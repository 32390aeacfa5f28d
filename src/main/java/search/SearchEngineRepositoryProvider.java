/*
 * Injection provider that builds a SearchEngineRepository from the injector's MainAppDataProvider.
 * Each get call returns a new instance.
 */
package search;

import app.appdata.MainAppDataProvider;

import com.joom.lightsaber.Injector;

import javax.inject.Provider;

public class SearchEngineRepositoryProvider implements Provider {

  private final Injector injector;

  public SearchEngineRepositoryProvider(Injector injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    SearchEngineRepository searchEngineRepository = new SearchEngineRepository(
        this.injector.getInstance(MainAppDataProvider.class)
    );

    // Runs after construction so that members of the new repository can be injected too.
    this.injector.injectMembers(searchEngineRepository);

    return searchEngineRepository;
  }
}
