/*
 * Wraps the presenter given at construction as a Kotlin no-argument function. When the icon slider
 * reports a successful slide, invoking it calls swipeLeftToRight on that presenter and returns
 * Unit.
 */
package lockscreen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class SwipeLeftToRightFunction
    extends FunctionReferenceImpl
    implements Function0 {

    SwipeLeftToRightFunction(BaseLockScreenPresenter baseLockScreenPresenter) {
        super(0, baseLockScreenPresenter, BaseLockScreenPresenter.class, "swipeLeftToRight",
            "swipeLeftToRight()V", 0);
    }

    @Override
    public Object invoke() {
        invokeSwipeLeftToRight();
        return Unit.INSTANCE;
    }

    public final void invokeSwipeLeftToRight() {
        ((BaseLockScreenPresenter)this.receiver).swipeLeftToRight();
    }
}
