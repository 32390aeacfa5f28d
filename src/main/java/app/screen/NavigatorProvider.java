package app.screen;

import java.util.Objects;

import r5.i_2;
import javax.inject.Provider;
import va.b_2;

public class NavigatorProvider implements Provider {
    private final RouterModule module;
    private final b_2 provider;

    public NavigatorProvider(final RouterModule module, final b_2 provider) {
        this.provider = provider;
        this.module = module;
    }

    @Override
    public Object get() {
        final i_2 navigatorHolder = module.provideNavigator();
        // Throws NullPointerException with this message if provideNavigator returns null, so get
        // never returns null.
        Objects.requireNonNull(navigatorHolder, "Provider method returned null");
        return navigatorHolder;
    }
}
