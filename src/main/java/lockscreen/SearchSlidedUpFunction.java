/*
 * Wraps the presenter given at construction as a Kotlin no-argument function. When the search
 * slider reports a successful slide, invoking it calls onSearchSlidedUp on that presenter and
 * returns Unit.
 */
package lockscreen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class SearchSlidedUpFunction
    extends FunctionReferenceImpl
    implements Function0 {

    SearchSlidedUpFunction(BaseLockScreenPresenter baseLockScreenPresenter) {
        super(0, baseLockScreenPresenter, BaseLockScreenPresenter.class, "onSearchSlidedUp",
            "onSearchSlidedUp()V", 0);
    }

    @Override
    public Object invoke() {
        invokeSearchSlidedUp();
        return Unit.INSTANCE;
    }

    public final void invokeSearchSlidedUp() {
        ((BaseLockScreenPresenter)this.receiver).onSearchSlidedUp();
    }
}
