/*
 * Exposes AppModule's lock screen scheduler through javax.inject.Provider without resolving
 * anything from the injector. A null scheduler raises NullPointerException with a fixed message
 * instead of being returned.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * LockScreenScheduler comes from AppModule with no arguments; each get() calls provideLockScreenScheduler again.
 */
public class LockScreenSchedulerFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public LockScreenSchedulerFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(module.provideLockScreenScheduler(), "Provider method returned null");
    }
}
