/*
 * Closed set of search engines, each a singleton subclass holding fixed URL parts and resource
 * ids. EngineFinder maps a stored id to one of them, and SearchEngineRepository combines the base
 * URL with the search path to build query URLs.
 */
package search;

import com.bravebex.extension.lockscreen.R;

import java.util.Objects;

public abstract class SearchEngine {
  public static final EngineFinder Companion = new EngineFinder();

  private final String id;
  private final String baseUrl;
  private final String suggestUrl;
  private final int nameRes;
  private final int iconRes;
  private final String searchPath;
  private final String imagePath;
  private final String videoPath;

  /**
   * Private, so only the nested engine classes can extend this class and the set of engines stays
   * fixed.
   */
  private SearchEngine(String id, String baseUrl, String suggestUrl, int nameRes, int iconRes, String searchPath, String imagePath, String videoPath) {
    this.id = id;
    this.baseUrl = baseUrl;
    this.suggestUrl = suggestUrl;
    this.nameRes = nameRes;
    this.iconRes = iconRes;
    this.searchPath = searchPath;
    this.imagePath = imagePath;
    this.videoPath = videoPath;
  }

  public final String getBaseUrl() {
    return baseUrl;
  }

  public final int getIconRes() {
    return iconRes;
  }

  public final String getSearchPath() {
    return searchPath;
  }

  public final int getNameRes() {
    return nameRes;
  }

  /**
   * Returns nameRes, the same value as getNameRes.
   */
  public final int getTitleResId() {
    return nameRes;
  }

  public final String getId() {
    return id;
  }

  public static final class GoogleEngine extends SearchEngine {
    public static final GoogleEngine INSTANCE = new GoogleEngine();

    private GoogleEngine() {
      // The search path holds one %s that buildUrl fills with the URL-encoded query and appends to
      // the base URL.
      super("google", "https://www.google.com/", "https://suggestqueries.google.com/", R.string.lockscreen_search_engine_google, R.drawable.lockscreen_search_engine_google, "search?q=%s", "search?q=%s&source=lnms&tbm=isch", "search?q=%s&source=lmns&tbm=vid");
    }
  }

  public static final class DuckDuckGoEngine extends SearchEngine {
    public static final DuckDuckGoEngine INSTANCE = new DuckDuckGoEngine();

    private DuckDuckGoEngine() {
      super("duckduckgo", "https://duckduckgo.com/", "https://duckduckgo.com/", R.string.lockscreen_search_engine_duck_go, R.drawable.lockscreen_search_engine_duckgo, "?q=%s", "?q=%s&iax=images&ia=images", "?q=%s&iax=videos&ia=videos");
    }
  }

  public static final class BingEngine extends SearchEngine {
    public static final BingEngine INSTANCE = new BingEngine();

    private BingEngine() {
      super("bing", "https://www.bing.com/", "https://api.bing.com/", R.string.lockscreen_search_engine_bing, R.drawable.lockscreen_search_engine_bing, "search?q=%s", "images/search?q=%s", "videos/search?q=%s");
    }
  }

  public static final class EngineFinder {
    private EngineFinder() {
    }

    // Falls back to Google for unknown ids.
    public final SearchEngine findById(String id) {
      // Bing is checked first, then DuckDuckGo; any other id, including "google" or null, reaches
      // the Google fallback, so "duckduckgo" maps to DuckDuckGo and an unknown "yahoo" maps to
      // Google.
      SearchEngine engine = BingEngine.INSTANCE;
      if (Objects.equals(id, engine.getId())) {
        return engine;
      }
      engine = DuckDuckGoEngine.INSTANCE;
      if (Objects.equals(id, engine.getId())) {
        return engine;
      }
      return GoogleEngine.INSTANCE;
    }
  }
}
