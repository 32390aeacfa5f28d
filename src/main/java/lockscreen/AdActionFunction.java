package lockscreen;

import offers.model.AdEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

/**
 * Routes each ad action to the presenter given at construction; the argument must be an
 * AdEvent or the cast fails.
 */
final class AdActionFunction
    extends FunctionReferenceImpl
    implements Function1 {

    AdActionFunction(BaseLockScreenPresenter baseLockScreenPresenter) {
        super(1, baseLockScreenPresenter, BaseLockScreenPresenter.class, "onAdAction",
            "onAdAction(Lcom/bravebex/money/model/AdActionType;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invokeAdAction((AdEvent) obj);
        return Unit.INSTANCE;
    }

    public final void invokeAdAction(AdEvent adEvent) {
        ((BaseLockScreenPresenter) this.receiver).onAdAction(adEvent);
    }
}
