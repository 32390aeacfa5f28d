package app.di.providers;

import app.di.AppComponent;
import app.permissions.PermissionStore;

import java.util.Objects;

/**
 * Supplies PermissionStore through provideLockScreenPreference, which takes no arguments; nothing
 * is fetched from classLookup.
 */
public class PermissionStoreFactory implements javax.inject.Provider {
    private final AppComponent classLookup;
    private final AppModule primaryComponent;

    public PermissionStoreFactory(AppModule primaryComponent, AppComponent classLookup){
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
