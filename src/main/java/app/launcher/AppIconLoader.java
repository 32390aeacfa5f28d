package app.launcher;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import c0.b_2;

import rc.g_2;

import ta.t_2;
import ta.w_2;
import ta.y_2;

/**
 * Serves icons of installed apps for request URIs with the "pname" scheme. Icon conversion
 * failures fall back to the default bitmap, while an unknown package makes the request yield null.
 */
public final class AppIconLoader extends y_2 {
    public static final Companion Companion = new Companion(null);
    private final Bitmap defaultIcon;
    private final PackageManager packageManager;

    public AppIconLoader(PackageManager pm, Bitmap defaultAppIcon) {
        this.packageManager = pm;
        this.defaultIcon = defaultAppIcon;
    }

    /**
     * Only errors thrown while converting the drawable are replaced by the default icon. An
     * unknown package's NameNotFoundException propagates to the caller.
     */
    private final Bitmap loadAppIcon(String packageName) throws PackageManager.NameNotFoundException {
        Drawable drawable = this.packageManager.getApplicationIcon(packageName);
        try {
            return b_2.b(drawable, 0, 0, null, 7, null);
        } catch (Throwable th) {
            return this.defaultIcon;
        }
    }

    public static final class Companion {
        public Companion(ic.g_2 marker) {
            this();
        }

        private Companion() {
        }
    }

    // Handles request URIs of the form "pname:<package name>"
    @Override
    public boolean c(w_2 request) {
        return ((request != null ? request.d : null) == null || !TextUtils.equals(request.d.getScheme(), "pname")) ? false : true;
    }

    @Override
    public y_2.a_2 f(w_2 request, int networkPolicy) {
        y_2.a_2 result = null;
        // Any failure here, including a missing package or a URI without a second ':'-separated
        // part, leaves the result null.
        try {
            String uri = request.d.toString();
            String packageName = (String) g_2.j0(uri, new String[]{":"}, false, 0, 6, null).get(1);
            Bitmap appIcon = loadAppIcon(packageName);
            t_2.e_2 loadedFrom = t_2.e_2.DISK;
            result = new y_2.a_2(appIcon, loadedFrom);
        } catch (Exception e) {
        }
        return result;
    }
}
