// Stand-in for the main app's ContentProvider (package com.bravebex.mobile, authority
// com.bravebex.mobile.BravebexContentProvider; that app is not on these machines). It answers the
// calls the lock screen makes: "getToken" (key "token") and "getSearchEngine" (key "result", an
// engine id: google, duckduckgo or bing), with the values a run sets. A run registers it under
// that authority (under Robolectric: Robolectric.setupContentProvider).
package mainapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public class MainAppContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.bravebex.mobile.BravebexContentProvider";

    public static String token = "main-app-token";
    public static String searchEngine = "google";

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        if ("getToken".equals(method)) {
            result.putString("token", token);
        } else if ("getSearchEngine".equals(method)) {
            result.putString("result", searchEngine);
        }
        return result;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
