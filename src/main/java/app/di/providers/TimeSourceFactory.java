package app.di.providers;

import com.joom.lightsaber.Injector;
import time.TimeSource;

import java.util.Objects;

/**
 * TimeSource comes from provideTimeSource with no arguments; this factory stores no instance.
 */
public class TimeSourceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public TimeSourceFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        TimeSource _instance = primaryComponent.provideTimeSource(
                );
        // A null TimeSource throws NullPointerException.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
