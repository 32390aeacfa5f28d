package app.di.providers;

import com.joom.lightsaber.Injector;
import config.ConfigProvider;
import time.DateNowProvider;
import tracking.TimeTracker;

import java.util.Objects;

public class TimeTrackerFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public TimeTrackerFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        // Both dependencies resolve before the module call; a failing lookup stops get() before
        // provideTimeTracker runs.
        DateNowProvider dateNowProvider = classLookup.getInstance(DateNowProvider.class);
        ConfigProvider settingsRepository = classLookup.getInstance(ConfigProvider.class);
        // Arguments follow the module method's order: date provider first, settings second.
        TimeTracker _instance = primaryComponent.provideTimeTracker(
                dateNowProvider,
                settingsRepository
                );
        // Null throws NullPointerException.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
