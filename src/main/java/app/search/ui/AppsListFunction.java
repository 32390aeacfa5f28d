package app.search.ui;

import apps.AppLauncherData;

import hc.l_2;

import java.util.List;

import vb.v_2;

/**
 * Forwards each list to showAppsList on the receiver, which must be a SearchView2.
 */
final class AppsListFunction extends ic.j_2 implements l_2 {
    AppsListFunction(Object receiver) {
        super(1, receiver, SearchView2.class, "showAppsList", "showAppsList(Ljava/util/List;)V", 0);
    }

    @Override
    public Object f(Object p1) {
        // The returned value is always v_2.a.
        forwardApps((List<AppLauncherData>) p1);
        return v_2.a;
    }

    public final void forwardApps(List<AppLauncherData> apps) {
        ((SearchView2) g).showAppsList(apps);
    }
}
