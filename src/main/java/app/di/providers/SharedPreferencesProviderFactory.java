/*
 * Supplies shared preferences as a javax.inject.Provider by calling
 * AppModule.provideSharedPreferences on every get(), with no injector lookups. A null result
 * throws NullPointerException with a fixed message.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;

import java.util.Objects;

public class SharedPreferencesProviderFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public SharedPreferencesProviderFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(module.provideSharedPreferences(), "Provider method returned null");
    }
}
