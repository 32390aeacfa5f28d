/*
 * Wraps a PopupWindow around a layout inflated from layoutId and ties it to an anchor view. The
 * constructor builds the whole popup at once, and show() only places it. If elevation cannot be
 * read, the error is logged and the popup is still built, just without elevation.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import logging.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import resources.DimenIds;

public final class ContextMenu {
    private final Context context;
    private final int layoutId;
    private final View anchorView;
    private final View contentView;
    private final PopupWindow popupWindow;
    /**
     * Holds no state and adds nothing to the instance.
     */
    public static final ContextMenu.Companion Companion = new ContextMenu.Companion(null);

    public ContextMenu(Context context, int layoutId, View anchorView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(anchorView, "anchorView");
        this.context = context;
        this.layoutId = layoutId;
        this.anchorView = anchorView;
        // The layout is inflated with no parent. The root view is therefore unattached and gets
        // only the wrap-content size that the PopupWindow gives it.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(layoutId, null)");
        this.contentView = view;
        PopupWindow window = new PopupWindow(this.contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes window focus, so it receives key and touch input ahead of the
        // window beneath it.
        window.setFocusable(true);

        // Catches any Throwable, such as a missing dimension resource. The error is logged under
        // its tag, and construction carries on without elevation.
        try {
            window.setElevation(this.getContext().getResources().getDimension(DimenIds.marginSmall));
        } catch (Throwable e) {
            Logger.instance.e("ContextMenuWrapper", e);
        }

        this.popupWindow = window;
    }

    public final Context getContext() {
        return this.context;
    }

    public final View getContentView() {
        return this.contentView;
    }

    public final PopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    public final void show() {
        PopupWindow window = this.popupWindow;
        View anchor = this.anchorView;
        // The negative y offset moves the popup up by the anchor's height, so it covers the anchor
        // instead of dropping below it. For example, a 48 px anchor gives yoff -48. An anchor that
        // has not been measured yet has height 0, and the popup then sits directly below it.
        window.showAsDropDown(anchor, 0, -anchor.getMeasuredHeight(), Gravity.TOP | Gravity.END);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
