package app.di.providers;

import com.joom.lightsaber.Injector;
import lockscreenpreference.LockScreenPreference;
import applist.Counter;

import java.util.Objects;

/**
 * Produces a Counter from provideCounter, whose only input is the looked-up
 * LockScreenPreference.
 */
public class CounterFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public CounterFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        LockScreenPreference permissionStore = classLookup.getInstance(LockScreenPreference.class);
        Counter _instance = primaryComponent.provideCounter(
                permissionStore
                );
        // Null throws NullPointerException here rather than being returned.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
