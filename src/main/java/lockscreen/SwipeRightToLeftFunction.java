/*
 * Wraps the presenter given at construction as a Kotlin no-argument function. When the background
 * image slider reports a successful slide, invoking it calls swipeRightToLeft on that presenter
 * and returns Unit.
 */
package lockscreen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class SwipeRightToLeftFunction
    extends FunctionReferenceImpl
    implements Function0 {

    SwipeRightToLeftFunction(BaseLockScreenPresenter baseLockScreenPresenter) {
        super(0, baseLockScreenPresenter, BaseLockScreenPresenter.class, "swipeRightToLeft",
            "swipeRightToLeft()V", 0);
    }

    @Override
    public Object invoke() {
        invokeSwipeRightToLeft();
        return Unit.INSTANCE;
    }

    public final void invokeSwipeRightToLeft() {
        ((BaseLockScreenPresenter)this.receiver).swipeRightToLeft();
    }
}
