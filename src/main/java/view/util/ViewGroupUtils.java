/*
 * Suppresses or resumes layout on a ViewGroup across platform versions, and creates group
 * overlays. From Android Q suppressLayout is called directly; on older versions the same call is
 * attempted until it first fails to link.
 */
package view.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;

class ViewGroupUtils {

    /**
     * Shared by all calls; once false it stays false for the life of the process, and suppress
     * requests on older versions become no-ops.
     */
    private static boolean suppressLayoutAvailable = true;

    static GroupOverlay createOverlay(ViewGroup sceneRoot) {
        return new GroupOverlayImpl(sceneRoot);
    }

    @SuppressLint("NewApi")
    private static void setSuppressLayoutCompat(ViewGroup sceneRoot, boolean suppress) {
        if (suppressLayoutAvailable) {
            try {
                sceneRoot.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                // Not available on this platform; stop trying.
                suppressLayoutAvailable = false;
            }
        }
    }

    static void setSuppressLayout(ViewGroup sceneRoot, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sceneRoot.suppressLayout(suppress);
        } else {
            setSuppressLayoutCompat(sceneRoot, suppress);
        }
    }
}
