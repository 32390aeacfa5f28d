package app.di.providers;

import app.data.ConfigSource;
import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * ConfigSource comes straight from StorageModule with no looked-up dependencies; no instance
 * is kept here.
 */
public class ConfigSourceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final StorageModule secondaryComponent;

    public ConfigSourceFactory(StorageModule secondaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.secondaryComponent = secondaryComponent;
    }

    @Override
    public Object get() {
        ConfigSource _instance = secondaryComponent.provideConfigSource(
                );
        // Null throws NullPointerException with this message.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
