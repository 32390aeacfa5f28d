/*
 * Picasso request handler that turns URIs with the pname scheme into app icon bitmaps from the
 * package manager. canHandleRequest selects the requests, load takes the package name after the
 * colon, and loadAppIcon draws that app's icon into a bitmap, falling back to the default image
 * when drawing fails.
 */
package app.launcher;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.graphics.drawable.DrawableKt;

import kotlin.text.StringsKt;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

public final class AppIconLoader extends RequestHandler {
    public static final Companion Companion = new Companion(null);
    private final Bitmap defaultIcon;
    private final PackageManager packageManager;

    public AppIconLoader(PackageManager pm, Bitmap defaultAppIcon) {
        this.packageManager = pm;
        this.defaultIcon = defaultAppIcon;
    }

    /**
     * Draws the icon at its intrinsic size. A drawing failure returns defaultIcon, but an unknown
     * package throws NameNotFoundException up to load, because that call sits outside the try.
     */
    private final Bitmap loadAppIcon(String packageName) throws PackageManager.NameNotFoundException {
        Drawable drawable = this.packageManager.getApplicationIcon(packageName);
        try {
            return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
        } catch (Throwable th) {
            return this.defaultIcon;
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    // Handles request URIs of the form "pname:<package name>"
    @Override
    public boolean canHandleRequest(Request request) {
        // False for a null request or a null URI, so other schemes are left to other handlers.
        return ((request != null ? request.uri : null) == null || !TextUtils.equals(request.uri.getScheme(), "pname")) ? false : true;
    }

    @Override
    public RequestHandler.Result load(Request request, int networkPolicy) {
        RequestHandler.Result result = null;
        try {
            String uri = request.uri.toString();
            // Takes the second colon-separated part: "pname:com.example.app" gives
            // "com.example.app". A URI with no colon makes get(1) throw, and the catch below turns
            // that into a null result.
            String packageName = StringsKt.split(uri, new String[]{":"}, false, 0).get(1);
            Bitmap appIcon = loadAppIcon(packageName);
            result = new RequestHandler.Result(appIcon, Picasso.LoadedFrom.DISK);
        } catch (Exception e) {
        }
        return result;
    }
}
