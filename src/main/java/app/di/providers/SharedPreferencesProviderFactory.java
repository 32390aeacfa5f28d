package app.di.providers;

import com.joom.lightsaber.Injector;
import preferences.SharedPreferencesProvider;

import java.util.Objects;

/**
 * SharedPreferencesProvider comes from provideSharedPreferences with no arguments; no instance is
 * stored here.
 */
public class SharedPreferencesProviderFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public SharedPreferencesProviderFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        SharedPreferencesProvider _instance = primaryComponent.provideSharedPreferences(
                );
        // A null provider throws NullPointerException.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
