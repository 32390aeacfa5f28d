package lockscreen;

import hc.a_2;

import ic.j_2;

import vb.v_2;

/**
 * Calls swipeLeftToRight on the presenter captured at construction, which stays referenced while
 * the listener is registered.
 */
final class SwipeLeftToRightFunction
    extends j_2
    implements a_2 {

    SwipeLeftToRightFunction(BaseLockScreenPresenter baseLockScreenPresenter) {
        super(0, baseLockScreenPresenter, BaseLockScreenPresenter.class, "swipeLeftToRight",
            "swipeLeftToRight()V", 0);
    }

    @Override
    public Object invoke() {
        invokeSwipeLeftToRight();
        return v_2.a;
    }

    public final void invokeSwipeLeftToRight() {
        ((BaseLockScreenPresenter)this.g).swipeLeftToRight();
    }
}
