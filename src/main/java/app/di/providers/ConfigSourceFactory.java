package app.di.providers;

import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * ConfigSource comes straight from StorageModule with no looked-up dependencies; no instance
 * is kept here.
 */
public class ConfigSourceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final StorageModule module;

    public ConfigSourceFactory(StorageModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        // Null throws NullPointerException with this message.
        return Objects.requireNonNull(module.provideConfigSource(), "Provider method returned null");
    }
}
