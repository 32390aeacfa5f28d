package search;

import injection.AppComponent;

import providers.InstanceProvider;

public class SearchServiceProvider implements InstanceProvider {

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
