/*
 * Keeps the ViewOverlay that the given view returned when this handle was built.
 */
package view.util;

import android.view.View;
import android.view.ViewOverlay;

class ViewOverlayHandleImpl implements ViewOverlayHandle {

    private final ViewOverlay overlay;

    ViewOverlayHandleImpl(View view) {
        overlay = view.getOverlay();
    }
}
