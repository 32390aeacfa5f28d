package app.di.providers;

import com.joom.lightsaber.Injector;
import java.util.Objects;

import schedulers.SchedulerProvider;

public class SchedulerProviderFactory implements javax.inject.Provider {
    private final Injector injector;
    private final AppServicesModule module;

    public SchedulerProviderFactory(AppServicesModule module, Injector injector) {
        this.injector = injector;
        this.module = module;
    }

    /**
     * A null SchedulerProvider from provideSchedulerProvider becomes a NullPointerException with this message
     * instead of being handed out.
     */
    @Override
    public Object get() {
        SchedulerProvider provider = module.provideSchedulerProvider();
        Objects.requireNonNull(provider, "Provider method returned null");
        return provider;
    }
}
