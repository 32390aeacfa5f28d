/*
 * Handles transition alpha for this tier by calling the View transition-alpha methods while they
 * link, and falling back to plain alpha otherwise; saving and clearing non-transition alpha do
 * nothing.
 */
package view.util;

import android.annotation.SuppressLint;
import android.view.View;

class ViewUtilsApi19 extends ViewUtilsBase {

    /**
     * One static flag serves both get and set, so a link failure in either switches both to
     * getAlpha and setAlpha for the rest of the process.
     */
    private static boolean transitionAlphaAvailable = true;

    @Override
    public void clearNonTransitionAlpha(View view) {
    }

    @SuppressLint("NewApi")
    @Override
    public float getTransitionAlpha(View view) {
        if (transitionAlphaAvailable) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                transitionAlphaAvailable = false;
            }
        }
        return view.getAlpha();
    }

    @Override
    public void saveNonTransitionAlpha(View view) {
    }

    @SuppressLint("NewApi")
    @Override
    public void setTransitionAlpha(View view, float alpha) {
        if (transitionAlphaAvailable) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaAvailable = false;
            }
        }
        view.setAlpha(alpha);
    }
}
