package search;

import injection.AppComponent;

import javax.inject.Provider;

public class SearchServiceProvider implements Provider {

  private final AppComponent injector;

  public SearchServiceProvider(AppComponent injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    // Each call builds a new service. Members are injected after the constructor runs, so the
    // constructor cannot use them.
    SearchService searchService = new SearchService(
        this.injector.getInstance(SearchEngineRepository.class)
    );

    this.injector.inject(searchService);

    return searchService;
  }
}
