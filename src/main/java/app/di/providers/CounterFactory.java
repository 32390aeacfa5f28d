package app.di.providers;

import com.joom.lightsaber.Injector;
import app.permissions.PermissionStore;
import applist.Counter;

import java.util.Objects;

/**
 * Produces a Counter from provideLockScreenWeatherSource, whose only input is the looked-up
 * PermissionStore.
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
        PermissionStore permissionStore = classLookup.getInstance(PermissionStore.class);
        Counter _instance = primaryComponent.provideLockScreenWeatherSource(
                permissionStore
                );
        // Null throws NullPointerException here rather than being returned.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
