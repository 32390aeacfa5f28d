/*
 * Fetches one page of items for a source from the lock screen API, adding the device's default
 * country and language in lower case.
 */
package sources;

import api.LockScreenApi;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

import content.ItemStateCopy;

import io.reactivex.Single;

public final class SourceItemsRepository {
    private final LockScreenApi api;

    public SourceItemsRepository(final LockScreenApi contentApi) {
        Intrinsics.checkNotNullParameter(contentApi, "contentApi");
        this.api = contentApi;
    }

    public Single<List<ItemStateCopy>> getSourceItems(final String sourceId, final int page, final int limit) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        // The default locale is read on each call, so a changed locale applies to the next
        // request.
        final String country = Locale.getDefault().getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "getDefault().country");
        // toLowerCase() with no argument follows the default locale's rules, so an en-US default
        // sends "us" and "en".
        final String countryCode = country.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(countryCode, "this as java.lang.String).toLowerCase()");
        // A locale with no country gives an empty country string, which is passed to the API as it
        // is.
        final String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
        final String languageCode = language.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(languageCode, "this as java.lang.String).toLowerCase()");
        return this.api.getSourceItems(sourceId, page, limit, countryCode, languageCode);
    }
}
