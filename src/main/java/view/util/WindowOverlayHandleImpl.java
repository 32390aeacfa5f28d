/*
 * Wraps the WindowId of a view, read once when the handle is made.
 */
package view.util;

import android.view.View;
import android.view.WindowId;

class WindowOverlayHandleImpl implements WindowOverlayHandle {

    private final WindowId windowId;

    WindowOverlayHandleImpl(View view) {
        windowId = view.getWindowId();
    }
}
