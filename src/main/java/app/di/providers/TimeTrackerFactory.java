package app.di.providers;

import com.joom.lightsaber.Injector;
import config.ConfigProvider;
import time.DateNowProvider;

import java.util.Objects;

public class TimeTrackerFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public TimeTrackerFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        // Both dependencies resolve before the module call; a failing lookup stops get() before
        // provideTimeTracker runs.
        DateNowProvider dateNowProvider = classLookup.getInstance(DateNowProvider.class);
        ConfigProvider configProvider = classLookup.getInstance(ConfigProvider.class);
        // Arguments follow the module method's order: date provider first, settings second.
        // Null throws NullPointerException.
        return Objects.requireNonNull(module.provideTimeTracker(
                dateNowProvider,
                configProvider
                ), "Provider method returned null");
    }
}
