/*
 * Routes bounds setting and both matrix transforms to View's own methods. These replace
 * ViewUtilsBase's parent walk and its per-edge setters, and every other operation is inherited.
 */
package view.util;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

/**
 * ViewUtils from API 29, where View has these methods public.
 */
class ViewUtilsApi29 extends ViewUtilsApi23 {

    /**
     * The annotation only silences lint's API-level check, so these View calls still need API 29
     * when they run.
     */
    @SuppressLint("NewApi")
    @Override
    public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        v.setLeftTopRightBottom(left, top, right, bottom);
    }

    @SuppressLint("NewApi")
    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @SuppressLint("NewApi")
    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
