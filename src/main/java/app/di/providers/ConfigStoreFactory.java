package app.di.providers;

import app.config.ConfigStore;
import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * ConfigStore comes from AppModule with no arguments; each get() calls provideConfigStore again.
 */
public class ConfigStoreFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public ConfigStoreFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        ConfigStore _instance = primaryComponent.provideConfigStore(
                );
        // Null throws NullPointerException.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
