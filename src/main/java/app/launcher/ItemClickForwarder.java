/*
 * One-argument function bound to a LauncherBottomSheetFragment receiver. invoke casts its argument
 * to AppLauncherData, passes it to the fragment's onAppClicked and returns Unit. The fragment's
 * adapter factory supplies one as the item click callback.
 */
package app.launcher;

import app.data.AppLauncherData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class ItemClickForwarder extends FunctionReferenceImpl implements Function1 {
    ItemClickForwarder(Object receiver) {
        super(1, receiver, LauncherBottomSheetFragment.class, "onItemClicked", "onItemClicked(Lcom/bravebex/lockscreen/data/AppLauncherData;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        forwardItemClick((AppLauncherData) o);
        return Unit.INSTANCE;
    }

    public final void forwardItemClick(AppLauncherData appLauncherData) {
        ((LauncherBottomSheetFragment) this.receiver).onAppClicked(appLauncherData);
    }
}
