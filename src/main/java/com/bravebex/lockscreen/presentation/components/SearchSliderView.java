/*
 * Draggable view that inflates the search slider layout and reports a tap or a successful upward
 * slide through onSlideSuccessListener. Its rest position, touch slop and unlock distance are lazy
 * values computed on first read, so the rest position is wherever the view sits when a move,
 * release or reset first asks for it. ACTION_DOWN records the finger-to-view offsets. ACTION_MOVE
 * drags the view up within the unlock distance and tracks whether it left the slop box. ACTION_UP
 * either fires the listener or snaps the view back.
 */
package com.bravebex.lockscreen.presentation.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.bravebex.extension.lockscreen.R;

public final class SearchSliderView extends FrameLayout {
    public static final Companion Companion = new Companion(null);

    public Map<Integer, View> viewCache;

    /**
     * initialX and initialY cache the view's X and Y at first read; every later drag and reset
     * returns to them.
     */
    private final Lazy initialX;
    private final Lazy initialY;
    /**
     * Comes from SearchSliderSizeProvider and feeds UnlockThresholdYSupplier, which divides it by
     * 12.
     */
    private final Lazy screenHeight;
    private final Lazy unlockThresholdY;
    private final Lazy touchSlop;

    /**
     * Offsets from the finger's raw screen point to the view's position, set on ACTION_DOWN, so
     * the view follows the finger without jumping to the grab point.
     */
    private float touchOffsetX;
    private float touchOffsetY;
    /**
     * True once the view sits more than the touch slop from its rest position on either axis;
     * reset on each ACTION_DOWN.
     */
    private boolean isOutsideSlop;
    /**
     * Called on a tap or a successful slide; when null those events are still consumed.
     */
    private Function0<Unit> onSlideSuccessListener;

    public SearchSliderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.viewCache = new LinkedHashMap<>();
        this.initialX = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InitialXSupplier(this));
        this.initialY = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InitialYSupplier(this));
        this.screenHeight = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SearchSliderSizeProvider(this));
        this.unlockThresholdY = LazyKt.lazy(LazyThreadSafetyMode.NONE, new UnlockThresholdYSupplier(this));
        this.touchSlop = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TouchSlopSupplier(this));
        inflateLayout(context, attributeSet, 0, 0);
    }

    /**
     * Static access to the private lazy screen height, used by UnlockThresholdYSupplier.
     */
    public static final float screenHeightOf(SearchSliderView view) {
        return view.getScreenHeight();
    }

    private final void inflateLayout(Context context, AttributeSet attributeSet, int defStyleRes, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_search_slider, this, true);
    }

    private final float getInitialX() {
        return ((Number) this.initialX.getValue()).floatValue();
    }

    private final float getInitialY() {
        return ((Number) this.initialY.getValue()).floatValue();
    }

    private final float getScreenHeight() {
        return ((Number) this.screenHeight.getValue()).floatValue();
    }

    private final float getTouchSlop() {
        return ((Number) this.touchSlop.getValue()).floatValue();
    }

    private final float getUnlockThresholdY() {
        return ((Number) this.unlockThresholdY.getValue()).floatValue();
    }

    /**
     * Animates back to the cached rest Y over 150 ms and restores full opacity; X is left as it
     * is.
     */
    public final void resetPosition() {
        animate()
                .y(getInitialY())
                .alpha(1.0f)
                .setDuration(150L)
                .start();
    }

    public final Function0<Unit> getOnSlideSuccessListener() {
        return this.onSlideSuccessListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each offset is view position minus raw finger position, so adding it to a later
                // raw point gives the view's target. Example: view Y 900 and raw Y 1000 give an
                // offset of -100.
                this.touchOffsetX = getX() - event.getRawX();
                this.touchOffsetY = getY() - event.getRawY();
                this.isOutsideSlop = false;
                return true;
            case MotionEvent.ACTION_UP:
                // A release that never left the slop counts as a tap and fires the listener the
                // same way a successful slide does, without moving the view.
                if (!this.isOutsideSlop) {
                    Function0<Unit> listener = this.onSlideSuccessListener;
                    if (listener == null) return true;
                    listener.invoke();
                    return true;
                }
                float translationX = event.getRawX() + this.touchOffsetX;
                float translationY = event.getRawY() + this.touchOffsetY;
                // Success needs the finger more than the threshold above the start Y, or the view
                // moved up by at least the threshold. Example: threshold 100 and start Y 900 means a
                // raw Y below 800 succeeds.
                if ((event.getRawY() < getInitialY() - getUnlockThresholdY()) || (translationX <= getInitialX() + 2.0f && translationY <= getInitialY() - getUnlockThresholdY())) {
                    setAlpha(1.0f);
                    Function0<Unit> listener = this.onSlideSuccessListener;
                    if (listener == null) return true;
                    listener.invoke();
                    return true;
                }
                // Failed slide: the view jumps back to the rest Y at once, with zero duration, and
                // becomes opaque again.
                animate().y(getInitialY()).alpha(1.0f).setDuration(0L).start();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Slop is measured from the view's position before this event moves it, so it
                // reflects where earlier moves left the view.
                float deltaX = Math.abs(getX() - getInitialX());
                float deltaY = Math.abs(getY() - getInitialY());
                this.isOutsideSlop = !(0.0f <= deltaY && deltaY <= getTouchSlop()) || !(0.0f <= deltaX && deltaX <= getTouchSlop());
                // A target at or below the rest line pins the view to its rest X and Y, so it
                // cannot be dragged downward.
                if (event.getRawY() + this.touchOffsetY >= getInitialY()) {
                    setX(getInitialX());
                    setY(getInitialY());
                    return true;
                } else if (!(getInitialY() - event.getRawY() < getUnlockThresholdY())) {
                    return true;
                } else {
                    // Within range the view follows the finger vertically, with no animation delay
                    // and at half opacity.
                    animate()
                            .y(event.getRawY() + this.touchOffsetY)
                            .alpha(0.5f)
                            .setDuration(0L)
                            .start();
                    return true;
                }
            // Other actions, including cancel, are consumed without changing the position or the
            // slop flag.
            default:
                return true;
        }
    }

    public final void setOnSlideSuccessListener(Function0<Unit> onSlideSuccessListener) {
        this.onSlideSuccessListener = onSlideSuccessListener;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
