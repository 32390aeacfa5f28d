/*
 * Thin facade over SearchEngineRepository: it reports the stored default engine and builds search
 * URLs for a given engine.
 */
package search;

public final class SearchService {
  public static final Companion Companion = new Companion();

  private final SearchEngineRepository repository;

  public SearchService(SearchEngineRepository searchEngineRepository) {
    this.repository = searchEngineRepository;
  }

  private final SearchEngine getRepositoryEngine() {
    return repository.getSearchEngine();
  }

  /**
   * Delegates to the repository on every call, so it follows the engine setting stored at that
   * moment.
   */
  public final SearchEngine getDefaultEngine() {
    return getRepositoryEngine();
  }

  public final String search(String query, SearchEngine engine) {
    return repository.buildUrl(query, engine);
  }

  /**
   * Mask bit 2 stands for an engine not given: the default engine is used.
   */
  public static String buildSearchUrl(SearchService service, String query, SearchEngine engine, int mask, Object marker) {
    // With mask 3, 3 & 2 = 2, so the default engine replaces the passed one; with mask 1 the
    // passed engine is kept, even if it is null.
    if ((mask & 2) != 0) {
      engine = service.getDefaultEngine();
    }
    return service.search(query, engine);
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
