/*
 * Serves AppServicesModule's stored Context: get returns provideContext's result after a null
 * check. AppServicesModule registers this factory without SingletonProvider, so each lookup calls
 * through to the module.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import android.content.Context;

import java.util.Objects;

public class ContextProviderFactory implements javax.inject.Provider {
    private final Injector injector;
    private final AppServicesModule module;

    public ContextProviderFactory(AppServicesModule module, Injector injector) {
        this.injector = injector;
        this.module = module;
    }

    @Override
    public Object get() {
        Context context = module.provideContext();
        Objects.requireNonNull(context, "Provider method returned null");
        return context;
    }
}
