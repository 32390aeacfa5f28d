package app.di.providers;

import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * Supplies LockScreenPreference through provideLockScreenPreference, which takes no arguments; nothing
 * is fetched from classLookup.
 */
public class LockScreenPreferenceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public LockScreenPreferenceFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        // A null store throws NullPointerException.
        return Objects.requireNonNull(module.provideLockScreenPreference(), "Provider method returned null");
    }
}
