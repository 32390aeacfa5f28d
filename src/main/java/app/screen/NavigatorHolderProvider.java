/*
 * Injector provider that calls RouterModule.provideNavigatorHolder on every get and returns its
 * result unchanged. The injector field is stored but get never reads it.
 */
package app.screen;

import java.util.Objects;

import com.github.terrakok.cicerone.NavigatorHolder;
import javax.inject.Provider;
import com.joom.lightsaber.Injector;

public class NavigatorHolderProvider implements Provider {
    private final RouterModule module;
    private final Injector injector;

    public NavigatorHolderProvider(final RouterModule module, final Injector injector) {
        this.injector = injector;
        this.module = module;
    }

    @Override
    public Object get() {
        final NavigatorHolder navigatorHolder = module.provideNavigatorHolder();
        // Throws NullPointerException with this message if provideNavigatorHolder returns null, so get
        // never returns null.
        Objects.requireNonNull(navigatorHolder, "Provider method returned null");
        return navigatorHolder;
    }
}
