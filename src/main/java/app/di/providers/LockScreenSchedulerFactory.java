package app.di.providers;

import scheduler.LockScreenScheduler;
import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * LockScreenScheduler comes from AppModule with no arguments; each get() calls provideLockScreenScheduler again.
 */
public class LockScreenSchedulerFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public LockScreenSchedulerFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        LockScreenScheduler _instance = primaryComponent.provideLockScreenScheduler(
                );
        // Null throws NullPointerException.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
