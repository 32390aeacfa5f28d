package lockscreen;

import com.bravebex.money.model.AdActionType;

import hc.l_2;

import ic.j_2;

import vb.v_2;

/**
 * Routes each ad action to the presenter given at construction; the argument must be an
 * AdActionType or the cast fails.
 */
final class AdActionFunction
    extends j_2
    implements l_2 {

    AdActionFunction(BaseLockScreenPresenter baseLockScreenPresenter) {
        super(1, baseLockScreenPresenter, BaseLockScreenPresenter.class, "onAdAction",
            "onAdAction(Lcom/bravebex/money/model/AdActionType;)V", 0);
    }

    @Override
    public Object f(Object obj) {
        invokeAdAction((AdActionType) obj);
        return v_2.a;
    }

    public final void invokeAdAction(AdActionType adActionType) {
        ((BaseLockScreenPresenter) this.g).onAdAction(adActionType);
    }
}
