package app.launcher;

import app.data.AppLauncherData;

import hc.l_2;

import ic.j_2;

import vb.v_2;

/**
 * Click callback bound to a fragment receiver. Each selected item is passed to that fragment's
 * onAppClicked.
 */
final class ItemClickForwarder extends j_2 implements l_2 {
    ItemClickForwarder(Object receiver) {
        super(1, receiver, LauncherBottomSheetFragment.class, "onItemClicked", "onItemClicked(Lcom/bravebex/lockscreen/data/AppLauncherData;)V", 0);
    }

    @Override
    public Object f(Object o) {
        forwardItemClick((AppLauncherData) o);
        return v_2.a;
    }

    public final void forwardItemClick(AppLauncherData appLauncherData) {
        ((LauncherBottomSheetFragment) this.g).onAppClicked(appLauncherData);
    }
}
