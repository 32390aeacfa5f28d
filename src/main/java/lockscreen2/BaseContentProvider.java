/*
 * Gives a ContentProvider with no data behind it, where every operation is a stub so subclasses
 * override only the ones they need.
 */
package lockscreen2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public abstract class BaseContentProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded successfully.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Null means no cursor, so callers get no result set; delete and update below report zero
        // rows affected.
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
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
