package lockscreen;

import hc.a_2;

import ic.j_2;

import vb.v_2;

/**
 * Calls swipeRightToLeft on the presenter captured at construction, which stays referenced while
 * the listener is registered.
 */
final class SwipeRightToLeftFunction
    extends j_2
    implements a_2 {

    SwipeRightToLeftFunction(BaseLockScreenPresenter baseLockScreenPresenter) {
        super(0, baseLockScreenPresenter, BaseLockScreenPresenter.class, "swipeRightToLeft",
            "swipeRightToLeft()V", 0);
    }

    @Override
    public Object invoke() {
        invokeSwipeRightToLeft();
        return v_2.a;
    }

    public final void invokeSwipeRightToLeft() {
        ((BaseLockScreenPresenter)this.g).swipeRightToLeft();
    }
}
