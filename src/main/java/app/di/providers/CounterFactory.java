/*
 * Adapts AppModule to javax.inject.Provider for the counter, and get() returns the result typed as
 * Object. The dependency is resolved from the injector before the module is called, so a failing
 * lookup stops get() early.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import lockscreenpreference.LockScreenPreference;

import java.util.Objects;

/**
 * Produces a Counter from provideCounter, whose only input is the looked-up
 * LockScreenPreference.
 */
public class CounterFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public CounterFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        LockScreenPreference lockScreenPreference = classLookup.getInstance(LockScreenPreference.class);
        // A null counter throws NullPointerException here and never reaches the code that asked
        // the injector for it.
        return Objects.requireNonNull(module.provideCounter(
                lockScreenPreference
                ), "Provider method returned null");
    }
}
