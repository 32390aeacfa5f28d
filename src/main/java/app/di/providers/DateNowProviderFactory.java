/*
 * Serves DateNowProvider by calling AppModule.provideDateNowProvider from get, which creates a new
 * instance per call, and rejects null. AppModule registers it inside SingletonProvider.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import java.util.Objects;

import time.DateNowProvider;

public class DateNowProviderFactory implements javax.inject.Provider {
    private final Injector injector;
    private final AppModule module;

    public DateNowProviderFactory(AppModule module, Injector injector) {
        this.injector = injector;
        this.module = module;
    }

    @Override
    public Object get() {
        DateNowProvider provider = module.provideDateNowProvider();
        Objects.requireNonNull(provider, "Provider method returned null");
        return provider;
    }
}
