/*
 * Routes view position, matrix and transition-alpha operations to one version-specific
 * implementation chosen when the class loads. It also exposes Property objects so property
 * animators can drive transition alpha and clip bounds. Overlay handles are created fresh on each
 * call rather than taken from impl.
 */
package view.util;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;

class ViewUtils {

    /**
     * Set once in the static block and shared by all static methods below, so the SDK check runs
     * once per process.
     */
    private static final ViewUtilsBase impl;

    /**
     * Reads and writes go through getTransitionAlpha and setTransitionAlpha, and so through impl,
     * rather than through the view's plain alpha.
     */
    static final Property<View, Float> TRANSITION_ALPHA =
            new Property<View, Float>(Float.class, "translationAlpha") {
                @Override
                public Float get(View view) {
                    return getTransitionAlpha(view);
                }

                @Override
                public void set(View view, Float alpha) {
                    setTransitionAlpha(view, alpha);
                }
            };

    /**
     * Delegates both ways to ViewCompat. The Rect given to set is passed on as is, including null.
     */
    static final Property<View, Rect> CLIP_BOUNDS = new Property<View, Rect>(Rect.class, "clipBounds") {
        @Override
        public Rect get(View view) {
            return ViewCompat.getClipBounds(view);
        }

        @Override
        public void set(View view, Rect clipBounds) {
            ViewCompat.setClipBounds(view, clipBounds);
        }
    };

    static {
        // Checked newest first so each device gets the most recent implementation it supports. For
        // example, SDK level 25 fails the Q check (29), passes M (23) and gets ViewUtilsApi23,
        // while level 21 falls through to ViewUtilsPreApi22.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.Q) {
            impl = new ViewUtilsApi29();
        } else if (sdk >= Build.VERSION_CODES.M) {
            impl = new ViewUtilsApi23();
        } else if (sdk >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            impl = new ViewUtilsApi22();
        } else {
            impl = new ViewUtilsPreApi22();
        }
    }

    static void clearNonTransitionAlpha(View v) {
        impl.clearNonTransitionAlpha(v);
    }

    static ViewOverlayHandle getOverlay(View view) {
        return new ViewOverlayHandleImpl(view);
    }

    static float getTransitionAlpha(View view) {
        return impl.getTransitionAlpha(view);
    }

    static WindowOverlayHandle getWindowOverlay(View view) {
        return new WindowOverlayHandleImpl(view);
    }

    static void saveNonTransitionAlpha(View v) {
        impl.saveNonTransitionAlpha(v);
    }

    /**
     * Right and bottom are edge positions, not width and height.
     */
    static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(v, left, top, right, bottom);
    }

    static void setTransitionAlpha(View view, float alpha) {
        impl.setTransitionAlpha(view, alpha);
    }

    static void setTop(View v, int top) {
        impl.setTop(v, top);
    }

    static void transformMatrixToGlobal(View v, Matrix matrix) {
        impl.transformMatrixToGlobal(v, matrix);
    }

    static void transformMatrixToLocal(View v, Matrix matrix) {
        impl.transformMatrixToLocal(v, matrix);
    }
}
