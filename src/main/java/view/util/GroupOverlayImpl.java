/*
 * Keeps the ViewGroupOverlay that the group returned when this handle was built.
 */
package view.util;

import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

class GroupOverlayImpl implements GroupOverlay {

    private final ViewGroupOverlay overlay;

    GroupOverlayImpl(ViewGroup group) {
        overlay = group.getOverlay();
    }
}
