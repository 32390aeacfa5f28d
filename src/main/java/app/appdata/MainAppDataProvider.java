/*
 * Reads string values from another component through a content provider's call method. Each getter
 * sends a named method to one fixed authority URI and reads a single string out of the returned
 * Bundle. Any failure yields an empty string rather than null: an exception from the resolver is
 * logged, and a missing Bundle or missing key falls back to "".
 */
package app.appdata;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.data.DataProvider;

import logging.Logger;

public final class MainAppDataProvider implements DataProvider {
    private static final String MAIN_DATA_PROVIDER_URI = "content://com.bravebex.mobile.BravebexContentProvider";
    private static final String MAIN_DATA_PROVIDER_TAG = "MainAppDataProvider";

    public static final Companion Companion = new Companion();

    private final Context context;

    public MainAppDataProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getToken() {
        String token = "";
        try {
            // The token is read from the "token" key, while getSearchEngine below reads "result";
            // with no Bundle or no key, the value stays "".
            Bundle result = context.getContentResolver().call(
                    Uri.parse(MAIN_DATA_PROVIDER_URI), "getToken", null, null);
            token = result != null ? result.getString("token") : null;
            if (token == null) {
                token = "";
            }
        } catch (Exception e) {
            Logger.logger.error(MAIN_DATA_PROVIDER_TAG, e);
        }
        return token;
    }

    public final String getSearchEngine() {
        String searchEngine = "";
        try {
            Bundle result = context.getContentResolver().call(
                    Uri.parse(MAIN_DATA_PROVIDER_URI), "getSearchEngine", null, null);
            searchEngine = result != null ? result.getString("result") : null;
            if (searchEngine == null) {
                searchEngine = "";
            }
        } catch (Exception e) {
            Logger.logger.error(MAIN_DATA_PROVIDER_TAG, e);
        }
        return searchEngine;
    }

    public static final class Companion {
        private Companion() { }
    }
}
