/*
 * Holds the matrix and bounds operations that work on any API level, plus abstract
 * transition-alpha hooks. The two matrix methods recurse to the root first and then add each
 * level's offsets on the way back down. The global method prepends steps and the local method
 * appends their inverses in reverse order, so one result undoes the other.
 */
package view.util;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/**
 * The view operations behind ViewUtils. Transition alpha is left to ViewUtilsApi19; the rest uses
 * public View setters and walks the parents for the matrices.
 */
abstract class ViewUtilsBase {

    public abstract void setTransitionAlpha(View view, float alpha);

    public abstract float getTransitionAlpha(View view);

    public abstract void saveNonTransitionAlpha(View view);

    public abstract void clearNonTransitionAlpha(View view);

    /**
     * The result maps view-local points to root coordinates. For example, with left 10 and top 20
     * inside a parent at the root scrolled by (0, 5), local (0, 0) becomes (10, 20) and then (10,
     * 15).
     */
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            // The parent's chain goes in first, so the view's own offsets are applied to a point
            // before the parent's.
            transformMatrixToGlobal(vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix vm = view.getMatrix();
        if (!vm.isIdentity()) {
            matrix.preConcat(vm);
        }
    }

    public void transformMatrixToLocal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            transformMatrixToLocal(vp, matrix);
            matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
        }
        // Undoes the view's offset after the parent's scroll has been added back, mirroring the
        // global order step for step.
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix vm = view.getMatrix();
        if (!vm.isIdentity()) {
            Matrix inverted = new Matrix();
            // A view matrix that cannot be inverted adds no step here.
            if (vm.invert(inverted)) {
                matrix.postConcat(inverted);
            }
        }
    }

    public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        v.setLeft(left);
        v.setTop(top);
        v.setRight(right);
        v.setBottom(bottom);
    }

    public void setTop(View v, int top) {
        v.setTop(top);
    }
}
