/*
 * Turns a view's touch stream into optional swipe, tap, drag and vertical-scroll callbacks. The
 * handler serves both as the view's touch listener and as the listener of its own GestureDetector.
 * onTouch first handles the end of a gesture and then forwards the event to the detector, which
 * calls onDown, onScroll, onFling and onSingleTapUp. The fields lastX, lastY and scrollDirection
 * persist across the events of one gesture: onDown seeds them, onScroll updates them, and onTouch
 * reports and resets them on up or cancel. After release() events are no longer detected, but they
 * are still consumed.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.android.util.ViewUtils;
import logging.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    private final Function1<MotionEvent, Unit> onSwipeRight;
    private final Function1<MotionEvent, Unit> onSwipeLeft;
    private final Function1<MotionEvent, Unit> onSwipeUp;
    private final Function1<MotionEvent, Unit> onSwipeDown;
    private final Function1<MotionEvent, Unit> onSingleTap;
    private final Function1<MotionEvent, Unit> onDragRight;
    private final Function1<MotionEvent, Unit> onDragLeft;
    private final Function1<MotionEvent, Unit> onScrollVertical;
    /**
     * Computes half the screen width once, on first use in a horizontal drag. Mode NONE means it
     * has no thread locking. The cast in the initializer requires ctx to be an Activity, and the
     * cast is only checked at that first use.
     */
    private final Lazy halfWidth$delegate;
    private GestureDetector gestureDetector;
    /**
     * 0 is undecided, 1 horizontal, 2 vertical. Once chosen it holds for the rest of the gesture
     * and is reset on ACTION_UP or ACTION_CANCEL in onTouch.
     */
    private int scrollDirection;
    /**
     * Seeded with raw X on down, then moved by each scroll distance. GestureDetector gives that
     * distance as previous minus current, so this value grows as the finger moves left.
     */
    private float lastX;
    /**
     * Seeded with view-relative Y rather than raw Y, then moved by each vertical scroll distance
     * in the same way as lastX.
     */
    private float lastY;
    public static final GestureHandler.Companion Companion = new GestureHandler.Companion(null);

    /**
     * Only ctx is required. Any callback may be null and is then skipped. ctx is kept alive by the
     * lazy half-width initializer.
     */
    public GestureHandler(Context ctx,
    Function1<? super MotionEvent, Unit> onSwipeRight,
    Function1<? super MotionEvent, Unit> onSwipeLeft,
    Function1<? super MotionEvent, Unit> onSwipeUp,
    Function1<? super MotionEvent, Unit> onSwipeDown,
    Function1<? super MotionEvent, Unit> onSingleTap,
    Function1<? super MotionEvent, Unit> onDragRight,
    Function1<? super MotionEvent, Unit> onDragLeft,
    Function1<? super MotionEvent, Unit> onScrollVertical) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.onSwipeRight = (Function1<MotionEvent, Unit>) onSwipeRight;
        this.onSwipeLeft = (Function1<MotionEvent, Unit>) onSwipeLeft;
        this.onSwipeUp = (Function1<MotionEvent, Unit>) onSwipeUp;
        this.onSwipeDown = (Function1<MotionEvent, Unit>) onSwipeDown;
        this.onSingleTap = (Function1<MotionEvent, Unit>) onSingleTap;
        this.onDragRight = (Function1<MotionEvent, Unit>) onDragRight;
        this.onDragLeft = (Function1<MotionEvent, Unit>) onDragLeft;
        this.onScrollVertical = (Function1<MotionEvent, Unit>) onScrollVertical;
        this.gestureDetector = new GestureDetector(ctx, this);
        this.halfWidth$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Float>() {
            @Override
            public final Float invoke() {
                return ViewUtils.getScreenWidth((Activity) ctx) * 0.5F;
            }
        });
    }

    // Kotlin default-argument constructor: each set bit in mask leaves that callback null.
    public GestureHandler(Context context, Function1 onSwipeRight, Function1 onSwipeLeft, Function1 onSwipeUp, Function1 onSwipeDown, Function1 onSingleTap, Function1 onDragRight, Function1 onDragLeft, Function1 onScrollVertical, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 (2 | 4) leaves onSwipeRight and onSwipeLeft null and passes the
        // others through.
        this(context,
                (mask & 2) != 0 ? null : onSwipeRight,
                (mask & 4) != 0 ? null : onSwipeLeft,
                (mask & 8) != 0 ? null : onSwipeUp,
                (mask & 16) != 0 ? null : onSwipeDown,
                (mask & 32) != 0 ? null : onSingleTap,
                (mask & 64) != 0 ? null : onDragRight,
                (mask & 128) != 0 ? null : onDragLeft,
                (mask & 256) != 0 ? null : onScrollVertical);
    }

    private final float getHalfWidth() {
        return ((Number)this.halfWidth$delegate.getValue()).floatValue();
    }

    /**
     * After this onTouch skips detection and returns true. The callbacks and the cached half width
     * are kept.
     */
    public final void release() {
        this.gestureDetector = null;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.lastX = e.getRawX();
        this.lastY = e.getY();
        Function1<MotionEvent, Unit> callback = this.onDragRight;
        if (callback != null) {
            callback.invoke(e);
        }

        callback = this.onDragLeft;
        if (callback != null) {
            callback.invoke(e);
        }

        callback = this.onScrollVertical;
        if (callback != null) {
            callback.invoke(e);
        }

        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // The base class does nothing here, and its result is ignored.
        super.onFling(e1, e2, velocityX, velocityY);

        try {
            float deltaY = e2.getY() - e1.getY();
            float deltaX = e2.getX() - e1.getX();
            Function1<MotionEvent, Unit> callback;
            if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > 100.0F && Math.abs(velocityX) > 100.0F) {
                if (deltaX > 0.0F) {
                    callback = this.onSwipeRight;
                } else {
                    callback = this.onSwipeLeft;
                }
            } else {
                if (!(Math.abs(deltaY) > 100.0F) || !(Math.abs(velocityY) > 100.0F)) {
                    return false;
                }

                if (deltaY > 0.0F) {
                    callback = this.onSwipeDown;
                } else {
                    callback = this.onSwipeUp;
                }
            }

            if (callback != null) {
                callback.invoke(e1);
            }
            return true;
        } catch (Exception e) {
            Logger.instance.e("GestureDetector", e);
        }

        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Any action other than ACTION_MOVE skips drag handling and still returns true.
        if (e2.getAction() == MotionEvent.ACTION_MOVE) {
            // Locks the direction on the first step whose larger axis moves at least 10 px, and
            // ties go to vertical. For example, distanceX -12 and distanceY 5 gives 12 ≥ 10 and 12
            // > 5, so the direction is horizontal. Smaller steps leave the direction undecided and
            // fire nothing.
            if (this.scrollDirection == 0) {
                float absX = Math.abs(distanceX);
                float absY = Math.abs(distanceY);
                if (Math.max(absX, absY) >= 10.0F) {
                    this.scrollDirection = absX > absY ? 1 : 2;
                }
            }

            this.lastX += distanceX;
            this.lastY += distanceY;
            Function1<MotionEvent, Unit> callback;
            switch (this.scrollDirection) {
                case 1:
                    // A right drag needs lastX above 70 and the finger's raw X past half the
                    // screen. With a 1080 px screen, rawX 600 and lastX 200 fire onDragRight.
                    // Every other horizontal move goes to onDragLeft.
                    if (this.lastX > 70.0F && e2.getRawX() > this.getHalfWidth()) {
                        callback = this.onDragRight;
                        if (callback == null) {
                            return true;
                        }
                        break;
                    }

                    callback = this.onDragLeft;
                    if (callback == null) {
                        return true;
                    }
                    break;
                case 2:
                    callback = this.onScrollVertical;
                    if (callback == null) {
                        return true;
                    }
                    break;
                // While the direction is undecided, no drag or scroll callback fires.
                default:
                    return true;
            }

            // Drag and scroll callbacks receive the current event, whereas fling callbacks receive
            // the start event.
            callback.invoke(e2);
        }

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Function1<MotionEvent, Unit> callback = this.onSingleTap;
        if (callback != null) {
            callback.invoke(e);
        }

        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        // ACTION_UP or ACTION_CANCEL reports the end of a locked drag or scroll,
        // then clears the direction before the detector sees the event.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            Function1<MotionEvent, Unit> callback;
            // A vertical end is reported only when lastY ends above 10. A horizontal end goes to
            // both drag callbacks, because it is not split into left or right here.
            if (this.scrollDirection == 2 && this.lastY > 10.0F) {
                callback = this.onScrollVertical;
                if (callback != null) {
                    callback.invoke(event);
                }
            } else if (this.scrollDirection == 1) {
                callback = this.onDragRight;
                if (callback != null) {
                    callback.invoke(event);
                }

                callback = this.onDragLeft;
                if (callback != null) {
                    callback.invoke(event);
                }
            }

            // Resetting here means the next gesture starts undecided, whichever branch ran.
            this.scrollDirection = 0;
        }

        GestureDetector detector = this.gestureDetector;
        if (detector != null) {
            // The detector's result becomes the touch result, so returning true from onDown keeps
            // the gesture's events coming.
            return detector.onTouchEvent(event);
        }

        return true;
    }


    /**
     * Holds no state and adds nothing to the instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


}
