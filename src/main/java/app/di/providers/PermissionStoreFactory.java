package app.di.providers;

import com.joom.lightsaber.Injector;
import app.permissions.PermissionStore;

import java.util.Objects;

/**
 * Supplies PermissionStore through provideLockScreenPreference, which takes no arguments; nothing
 * is fetched from classLookup.
 */
public class PermissionStoreFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public PermissionStoreFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        PermissionStore _instance = primaryComponent.provideLockScreenPreference(
                );
        // A null store throws NullPointerException.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
