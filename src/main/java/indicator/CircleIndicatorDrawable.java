/*
 * Loading spinner that draws a 270-degree arc and rotates it by moving the arc's start angle from
 * its animator. Each animation frame stores the new angle and invalidates, and draw reads the
 * angle and the current bounds.
 */
package indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

/**
 * An open circle that turns once a second.
 */
public class CircleIndicatorDrawable extends IndicatorDrawable {
    private final RectF arcBounds = new RectF();
    private float rotation;

    @Override
    protected void draw(Canvas canvas, Paint paint) {
        Rect bounds = getBounds();
        // The stroke is a tenth of the shorter side. For 100x60 bounds the stroke is 6.
        float stroke = Math.min(bounds.width(), bounds.height()) / 10f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        arcBounds.set(bounds);
        // Inset by half the stroke so the thick line stays inside the bounds. A stroke of 6 insets
        // 3 on each side.
        arcBounds.inset(stroke / 2, stroke / 2);
        // The start angle follows rotation. The 270-degree sweep leaves a 90-degree gap, which
        // makes the turning visible.
        canvas.drawArc(arcBounds, rotation, 270f, false, paint);
    }

    @Override
    protected ValueAnimator createAnimator() {
        // Runs from 0 to 360 at a linear rate, repeating without end.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
        return animator;
    }
}
