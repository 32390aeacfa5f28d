package sources;

import api.ContentApi;

import ic.k_2;

import java.util.List;
import java.util.Locale;

import model.ItemStateCopy;

import xa.t_2;

public final class SourceItemsRepository {
    private final ContentApi api;

    public SourceItemsRepository(final ContentApi contentApi) {
        k_2.f(contentApi, "contentApi");
        this.api = contentApi;
    }

    /**
     * page and limit are passed through unchecked, and only sourceId is checked for null.
     */
    public t_2<List<ItemStateCopy>> getSourceItems(final String sourceId, final int page, final int limit) {
        k_2.f(sourceId, "sourceId");
        final ContentApi source = this.api;
        // The default locale is read on every call and both codes are lowercased. For example, the
        // locale en_US sends "us" and "en".
        final String country = Locale.getDefault().getCountry();
        k_2.e(country, "getDefault().country");
        final String countryCode = country.toLowerCase();
        k_2.e(countryCode, "this as java.lang.String).toLowerCase()");
        final String language = Locale.getDefault().getLanguage();
        k_2.e(language, "getDefault().language");
        final String languageCode = language.toLowerCase();
        k_2.e(languageCode, "this as java.lang.String).toLowerCase()");
        return source.getSourceItems(sourceId, page, limit, countryCode, languageCode);
    }
}
