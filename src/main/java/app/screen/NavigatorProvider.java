package app.screen;

import java.util.Objects;

import com.github.terrakok.cicerone.NavigatorHolder;
import javax.inject.Provider;
import com.joom.lightsaber.Injector;

public class NavigatorProvider implements Provider {
    private final RouterModule module;
    private final Injector provider;

    public NavigatorProvider(final RouterModule module, final Injector provider) {
        this.provider = provider;
        this.module = module;
    }

    @Override
    public Object get() {
        final NavigatorHolder navigatorHolder = module.provideNavigator();
        // Throws NullPointerException with this message if provideNavigator returns null, so get
        // never returns null.
        Objects.requireNonNull(navigatorHolder, "Provider method returned null");
        return navigatorHolder;
    }
}
