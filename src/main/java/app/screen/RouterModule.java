package app.screen;

import r5.d_2;
import r5.i_2;
import r5.n_2;
import wa.a_2;
import wa.c_2;
import wa.h_2;

public final class RouterModule implements a_2 {
    /**
     * There is one holder per module instance, and the navigator and router bindings both read
     * from it.
     */
    private final d_2<n_2> routerHolder =
            d_2.b.a(new n_2());

    @Override
    public void a(final c_2 binder) {
        final RouterModule module = this;
        binder.h(n_2.class, new h_2<>(new RouterProvider(module, binder)));
        binder.h(i_2.class, new h_2<>(new NavigatorProvider(module, binder)));
    }

    public final i_2 provideNavigator() {
        return routerHolder.a();
    }

    public final n_2 provideRouter() {
        return routerHolder.b();
    }
}
