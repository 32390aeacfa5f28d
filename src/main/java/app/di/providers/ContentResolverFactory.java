/*
 * Supplies the content resolver as a javax.inject.Provider by calling
 * AppModule.provideContentResolver on every get(), and throws NullPointerException when the module
 * returns null.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;

import java.util.Objects;

public class ContentResolverFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public ContentResolverFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(module.provideContentResolver(), "Provider method returned null");
    }
}
