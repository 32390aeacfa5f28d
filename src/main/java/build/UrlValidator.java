package build;

import android.util.Patterns;
import android.webkit.URLUtil;

/**
 * Tells a typed web address from a search query.
 */
public final class UrlValidator {
    public static final UrlValidator INSTANCE = new UrlValidator();

    private UrlValidator() {
    }

    /** A full http(s) address, e.g. "https://example.com/a". */
    public final boolean isUrl(String text) {
        return URLUtil.isNetworkUrl(text) && Patterns.WEB_URL.matcher(text).matches();
    }

    /** An address without a scheme, e.g. "example.com" or "example.com/a". */
    public final boolean isHostName(String text) {
        return Patterns.WEB_URL.matcher(text).matches();
    }
}
