/*
 * Injection provider that builds a SearchService around the injector's SearchEngineRepository and
 * then injects its members. Each get call returns a new instance.
 */
package search;

import com.joom.lightsaber.Injector;

import javax.inject.Provider;

public class SearchServiceProvider implements Provider {

  private final Injector injector;

  public SearchServiceProvider(Injector injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    SearchService searchService = new SearchService(
        this.injector.getInstance(SearchEngineRepository.class)
    );

    this.injector.injectMembers(searchService);

    return searchService;
  }
}
