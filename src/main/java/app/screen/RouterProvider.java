/*
 * Injection provider for LockScreenRouter. Its get asks the module for the router and throws
 * NullPointerException with a message if the module returns null. Otherwise it returns that same
 * router.
 */
package app.screen;

import java.util.Objects;

import navigation.LockScreenRouter;
import javax.inject.Provider;
import com.joom.lightsaber.Injector;

public class RouterProvider implements Provider {
    private final RouterModule module;
    private final Injector injector;

    public RouterProvider(final RouterModule module, final Injector injector) {
        this.injector = injector;
        this.module = module;
    }

    @Override
    public Object get() {
        final LockScreenRouter router = module.provideRouter();
        Objects.requireNonNull(router, "Provider method returned null");
        return router;
    }
}
