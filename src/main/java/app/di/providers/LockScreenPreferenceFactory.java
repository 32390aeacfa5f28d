package app.di.providers;

import com.joom.lightsaber.Injector;
import lockscreenpreference.LockScreenPreference;

import java.util.Objects;

/**
 * Supplies LockScreenPreference through provideLockScreenPreference, which takes no arguments; nothing
 * is fetched from classLookup.
 */
public class LockScreenPreferenceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public LockScreenPreferenceFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        LockScreenPreference _instance = primaryComponent.provideLockScreenPreference(
                );
        // A null store throws NullPointerException.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
