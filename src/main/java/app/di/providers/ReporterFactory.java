package app.di.providers;

import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * Reporter comes from provideReporter with no arguments; this factory stores no instance.
 */
public class ReporterFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public ReporterFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        // A null Reporter throws NullPointerException.
        return Objects.requireNonNull(module.provideReporter(), "Provider method returned null");
    }
}
