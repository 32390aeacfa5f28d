package app.di.providers;

import app.config.ConfigStore;
import app.di.AppComponent;

import java.util.Objects;

/**
 * ConfigStore comes from AppModule with no arguments; each get() calls provideConfigStore again.
 */
public class ConfigStoreFactory implements javax.inject.Provider {
    private final AppComponent classLookup;
    private final AppModule primaryComponent;

    public ConfigStoreFactory(AppModule primaryComponent, AppComponent classLookup){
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
