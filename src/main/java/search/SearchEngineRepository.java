package search;

import android.annotation.SuppressLint;

import app.appdata.MainAppDataProvider;

import build.UrlValidator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kotlin.text.StringsKt;

@SuppressLint("CheckResult")
public final class SearchEngineRepository {
  private final MainAppDataProvider appDataProvider;

  public SearchEngineRepository(MainAppDataProvider mainAppDataProvider) {
    this.appDataProvider = mainAppDataProvider;
  }

  public final SearchEngine getSearchEngine() {
    // Reads the stored engine id on each call, so a changed setting takes effect the next time
    // this runs.
    return SearchEngine.Companion.findById(
          this.appDataProvider.getSearchEngine()
        );
  }

  public final String buildUrl(String query, SearchEngine engine) {
    final String baseUrl = engine.getBaseUrl();
    final String searchPath = engine.getSearchPath();
    // Trimming first means leading or trailing spaces cannot stop the URL and host-name checks
    // below from matching.
    String url = StringsKt.trim(query).toString();

    if (!UrlValidator.INSTANCE.isUrl(url)) {
      if (UrlValidator.INSTANCE.isHostName(url)) {
        // Only the scheme is added; the host text is kept as the user typed it.
        url = "http://" + url;
      } else {
        String encodedQuery;
        try {
          // URLEncoder turns spaces into '+', so "cats dogs" becomes "cats+dogs" before it goes
          // into the path.
          encodedQuery = URLEncoder.encode(url, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
          // UTF-8 is a charset every Java platform must support, so this branch is not expected to
          // run; if it does, the exception is rethrown unchecked.
          throw rethrowUnchecked(e);
        }
        // With the path "search?q=%s", the query "cats dogs" gives "search?q=cats+dogs", and the
        // next line puts the engine's base URL in front.
        url = String.format(searchPath, Arrays.copyOf(new Object[]{encodedQuery}, 1));

        url = baseUrl + url;
      }
    }
    return url;
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site and the cast is erased, so the original
    // checked exception is thrown as is; the RuntimeException return type lets callers write
    // throw.
    throw (T) thrown;
  }
}
