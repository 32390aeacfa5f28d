package app.di.providers;

import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * Reporter comes from provideTimeSource with no arguments; this factory stores no instance.
 */
public class TimeSourceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public TimeSourceFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        // A null Reporter throws NullPointerException.
        return Objects.requireNonNull(module.provideTimeSource(), "Provider method returned null");
    }
}
