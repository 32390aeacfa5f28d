package lockscreen;

import hc.a_2;

import ic.j_2;

import vb.v_2;

/**
 * Calls onSearchSlidedUp on the presenter captured at construction, which stays referenced while
 * the listener is registered.
 */
final class SearchSlidedUpFunction
    extends j_2
    implements a_2 {

    SearchSlidedUpFunction(BaseLockScreenPresenter baseLockScreenPresenter) {
        super(0, baseLockScreenPresenter, BaseLockScreenPresenter.class, "onSearchSlidedUp",
            "onSearchSlidedUp()V", 0);
    }

    @Override
    public Object invoke() {
        invokeSearchSlidedUp();
        return v_2.a;
    }

    public final void invokeSearchSlidedUp() {
        ((BaseLockScreenPresenter)this.g).onSearchSlidedUp();
    }
}
