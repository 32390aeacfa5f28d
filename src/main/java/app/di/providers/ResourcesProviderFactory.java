package app.di.providers;

import android.content.res.Resources;

import java.util.Objects;

public class ResourcesProviderFactory implements javax.inject.Provider {
    private final va.b_2 injector;
    private final AppModule module;

    public ResourcesProviderFactory(AppModule module, va.b_2 injector) {
        this.injector = injector;
        this.module = module;
    }

    /**
     * A null from provideResources becomes a NullPointerException with this message rather than
     * being handed to callers.
     */
    @Override
    public Object get() {
        Resources provider = module.provideResources();
        Objects.requireNonNull(provider, "Provider method returned null");
        return provider;
    }
}
