package app.screen;

import java.util.Objects;

import r5.n_2;
import javax.inject.Provider;
import va.b_2;

public class RouterProvider implements Provider {
    private final RouterModule module;
    private final b_2 provider;

    public RouterProvider(final RouterModule module, final b_2 provider) {
        this.provider = provider;
        this.module = module;
    }

    @Override
    public Object get() {
        final n_2 router = module.provideRouter();
        // Fails at once with this message if provideRouter returns null, instead of handing null
        // on.
        Objects.requireNonNull(router, "Provider method returned null");
        return router;
    }
}
