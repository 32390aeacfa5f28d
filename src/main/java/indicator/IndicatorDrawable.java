/*
 * Base drawable for animated loading indicators. Subclasses draw with the shared paint and build
 * their ValueAnimator. start creates the animator on first use and starts it unless it is already
 * started, and stop ends it. Color, alpha and color filter all go to the one paint.
 */
package indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A loading indicator: draws itself with one paint of the indicator color and animates through
 * the animator its subclass builds.
 */
public abstract class IndicatorDrawable extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    protected abstract void draw(Canvas canvas, Paint paint);

    protected abstract ValueAnimator createAnimator();

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, paint);
    }

    @Override
    public void start() {
        // Created once and reused across later start and stop calls.
        if (animator == null) {
            animator = createAnimator();
        }
        // The isStarted check keeps a repeated start from restarting a running animation.
        if (!animator.isStarted()) {
            animator.start();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            // end, not cancel, so the animator is left at its final value. It then reports not
            // started, so a later start runs it again.
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the anti-aliased edges and any alpha set leave pixels partly
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
