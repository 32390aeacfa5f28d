/*
 * Dependency module holding one Cicerone built around a new LockScreenRouter, and exposing that
 * Cicerone's router and navigator holder. configureInjector registers both types through
 * SingletonProvider wrappers, so the router and holder handed out come from this same Cicerone.
 */
package app.screen;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import navigation.LockScreenRouter;
import com.joom.lightsaber.internal.InjectorConfigurator;
import com.joom.lightsaber.internal.LightsaberInjector;
import com.joom.lightsaber.internal.SingletonProvider;

public final class RouterModule implements InjectorConfigurator {
    /**
     * Router and navigator holder both come from this one instance, which is what routes the
     * router's commands to the navigator set on the holder.
     */
    private final Cicerone<LockScreenRouter> routerHolder =
            Cicerone.create(new LockScreenRouter());

    @Override
    public void configureInjector(final LightsaberInjector binder) {
        final RouterModule module = this;
        binder.registerProvider(LockScreenRouter.class, new SingletonProvider<>(new RouterProvider(module, binder)));
        binder.registerProvider(NavigatorHolder.class, new SingletonProvider<>(new NavigatorHolderProvider(module, binder)));
    }

    public final NavigatorHolder provideNavigatorHolder() {
        return routerHolder.getNavigatorHolder();
    }

    public final LockScreenRouter provideRouter() {
        return routerHolder.getRouter();
    }
}
