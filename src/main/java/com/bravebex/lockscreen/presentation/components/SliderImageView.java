/*
 * Image view that the user drags in one configured direction and that reports a drag past an
 * unlock distance through onSlideSuccessListener. The direction comes from the slideDirection XML
 * attribute, defaults to bottom_to_top, and decides both how ACTION_MOVE moves the view and how
 * ACTION_UP judges success. The rest position and the distance thresholds are lazy values computed
 * by helper suppliers on first read. Swipe thresholds cap how far the view follows the finger, and
 * unlock thresholds decide success. On each release in a known direction the view returns to its
 * rest position.
 */
package com.bravebex.lockscreen.presentation.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.bravebex.extension.lockscreen.R;

public final class SliderImageView extends AppCompatImageView {
    public static final Companion Companion = new Companion(null);

    public Map<Integer, View> viewCache;

    /**
     * Rest position, computed by SliderXSupplier and SliderYSupplier on first read and then
     * cached; every release animates back to it.
     */
    private final Lazy initialX;
    private final Lazy initialY;
    /**
     * Sizes from the width and height providers, also exposed through the static accessors below.
     */
    private final Lazy screenWidth;
    private final Lazy screenHeight;
    /**
     * The swipeThreshold values limit how far a drag moves the view; the unlockThreshold values
     * are the distance a release must reach to count as success.
     */
    private final Lazy swipeThresholdX;
    private final Lazy unlockThresholdX;
    private final Lazy swipeThresholdY;
    private final Lazy unlockThresholdY;

    /**
     * One of bottom_to_top, right_to_left or left_to_right. With any other value, moves and
     * releases are consumed and do nothing else.
     */
    private String slideDirection;
    /**
     * Raw X of the finger at ACTION_DOWN; both horizontal directions measure drag distance from
     * it.
     */
    private float touchDownX;
    /**
     * View position minus raw finger position at ACTION_DOWN; adding it to a later raw point gives
     * the view's target position.
     */
    private float viewOffsetX;
    private float viewOffsetY;
    private Function0<Unit> onSlideSuccessListener;

    public SliderImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.viewCache = new LinkedHashMap<>();
        this.slideDirection = "bottom_to_top";
        this.initialX = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SliderXSupplier(this));
        this.initialY = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SliderYSupplier(this));
        this.screenWidth = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SliderImageWidthProvider(this));
        this.screenHeight = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SliderImageHeightProvider(this));
        this.swipeThresholdX = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SliderWidthThirdSupplier(this));
        this.unlockThresholdX = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SliderWidthTwelfthSupplier(this));
        this.swipeThresholdY = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SliderHeightThirdSupplier(this));
        this.unlockThresholdY = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SliderHeightTwelfthSupplier(this));
        readAttributes(attributeSet);
    }

    public static final float screenHeightOf(SliderImageView view) {
        return view.getScreenHeight();
    }

    public static final float screenWidthOf(SliderImageView view) {
        return view.getScreenWidth();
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

    private final float getScreenWidth() {
        return ((Number) this.screenWidth.getValue()).floatValue();
    }

    private final float getSwipeThresholdX() {
        return ((Number) this.swipeThresholdX.getValue()).floatValue();
    }

    private final float getSwipeThresholdY() {
        return ((Number) this.swipeThresholdY.getValue()).floatValue();
    }

    private final float getUnlockThresholdX() {
        return ((Number) this.unlockThresholdX.getValue()).floatValue();
    }

    private final float getUnlockThresholdY() {
        return ((Number) this.unlockThresholdY.getValue()).floatValue();
    }

    /**
     * Reads slideDirection from the SliderImageView styleable. A null attribute set or a missing
     * attribute keeps the current direction, and the TypedArray is recycled after the read.
     */
    public final void readAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.SliderImageView, 0, 0);
            String direction = attributes.getString(R.styleable.SliderImageView_slideDirection);
            if (direction != null) {
                this.slideDirection = direction;
            }
            attributes.recycle();
        }
    }

    public final Function0<Unit> getOnSlideSuccessListener() {
        return this.onSlideSuccessListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Starts as success; a horizontal release clears it when the finger travelled less than
        // the unlock distance.
        int success = 1;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the finger's X and both view-to-finger offsets; nothing moves on touch
                // down.
                this.touchDownX = event.getRawX();
                this.viewOffsetY = getY() - event.getRawY();
                this.viewOffsetX = getX() - this.touchDownX;
                return true;
            case MotionEvent.ACTION_UP:
                String direction = this.slideDirection;
                // Each case value is checked against the direction's hashCode and then confirmed
                // with equals; a mismatch returns true without moving the view.
                switch (direction.hashCode()) {
                    case -1085344219:
                        if (direction.equals("bottom_to_top")) {
                            float translationX = event.getRawX() + this.viewOffsetX;
                            float translationY = event.getRawY() + this.viewOffsetY;
                            // Succeeds if the finger ends more than the unlock distance above the
                            // rest Y, or if the view's target is no more than 2 px right of rest X
                            // and at least the unlock distance up. Example: with rest Y 1000 and
                            // unlock 80, a raw Y of 900 succeeds.
                            if ((event.getRawY() < getInitialY() - getUnlockThresholdY()) || (translationX <= getInitialX() + 2.0f && translationY <= getInitialY() - getUnlockThresholdY())) {
                                setAlpha(1.0f);
                                Function0<Unit> listener = this.onSlideSuccessListener;
                                if (listener != null) {
                                    listener.invoke();
                                }
                            }
                            // The view snaps back with zero duration whether or not the slide
                            // succeeded, unlike the 80 ms return of the horizontal directions.
                            animate().y(getInitialY()).alpha(1.0f).setDuration(0L).start();
                            break;
                        } else {
                            return true;
                        }
                    case -87315416:
                        if (direction.equals("right_to_left")) {
                            // Leftward travel is the touch-down X minus the release X. Example:
                            // down 500, up 420 and unlock 90 give 80, which is below 90, so the
                            // listener is not called.
                            if (this.touchDownX - event.getRawX() < getUnlockThresholdX()) {
                                success = 0;
                            }
                            if (success == 1) {
                                Function0<Unit> listener = this.onSlideSuccessListener;
                                if (listener != null) {
                                    listener.invoke();
                                }
                            }
                            // The view slides back to rest X over 80 ms and becomes opaque, after
                            // a success as well.
                            animate().x(getInitialX()).alpha(1.0f).setDuration(80L).start();
                            break;
                        } else {
                            return true;
                        }
                    case 1553519760:
                        if (direction.equals("left_to_right")) {
                            // Rightward travel is the release X minus the touch-down X; a travel
                            // equal to the unlock distance still succeeds.
                            if (event.getRawX() - this.touchDownX < getUnlockThresholdX()) {
                                success = 0;
                            }
                            if (success == 1) {
                                Function0<Unit> listener = this.onSlideSuccessListener;
                                if (listener != null) {
                                    listener.invoke();
                                }
                            }
                            animate().x(getInitialX()).alpha(1.0f).setDuration(80L).start();
                            break;
                        } else {
                            return true;
                        }
                }
                // Also reached after each recognised direction breaks out of the switch.
                return true;
            case MotionEvent.ACTION_MOVE:
                String moveDirection = this.slideDirection;
                switch (moveDirection.hashCode()) {
                    case -1085344219:
                        if (moveDirection.equals("bottom_to_top")) {
                            // A target at or below the rest line pins the view to rest Y, so it
                            // cannot be pulled down.
                            if (event.getRawY() + this.viewOffsetY >= getInitialY()) {
                                setY(getInitialY());
                                return true;
                            } else if (!(getInitialY() - event.getRawY() < getSwipeThresholdY())) {
                                return true;
                            } else {
                                // Within range the view tracks the finger at half opacity with no
                                // animation delay.
                                animate().y(event.getRawY() + this.viewOffsetY).alpha(0.5f).setDuration(0L).start();
                                return true;
                            }
                        } else {
                            return true;
                        }
                    case -87315416:
                        if (moveDirection.equals("right_to_left")) {
                            // posX is the leftward travel since touch down, and translationX the
                            // matching view X. Example: rest X 300, down 500 and now 440 give posX
                            // 60 and translationX 240.
                            float posX = this.touchDownX - event.getRawX();
                            float translationX = getInitialX() - posX;
                            // Moving right of the touch-down point pins the view to rest X.
                            if (translationX > getInitialX()) {
                                setX(getInitialX());
                                return true;
                            } else if (!(posX < getSwipeThresholdX())) {
                                return true;
                            } else {
                                animate().x(translationX).alpha(0.5f).setDuration(0L).start();
                                return true;
                            }
                        } else {
                            return true;
                        }
                    case 1553519760:
                        if (moveDirection.equals("left_to_right")) {
                            // Mirrors right_to_left: travel is measured rightward, and the view
                            // may not go left of rest X.
                            float posX = event.getRawX() - this.touchDownX;
                            float translationX = getInitialX() + posX;
                            if (translationX < getInitialX()) {
                                setX(getInitialX());
                                return true;
                            } else if (!(posX < getSwipeThresholdX())) {
                                return true;
                            } else {
                                animate().x(translationX).alpha(0.5f).setDuration(0L).start();
                                return true;
                            }
                        } else {
                            return true;
                        }
                    default:
                        return true;
                }
            // Actions other than down, up and move, such as cancel, return false, while the cases
            // above return true.
            default:
                return false;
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
