package app.di.providers;

import android.content.ContentResolver;

import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * Supplies Android's ContentResolver via provideContentResolver, which takes no arguments.
 */
public class ContentResolverFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public ContentResolverFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        ContentResolver _instance = module.provideContentResolver(
                );
        // A null resolver throws NullPointerException.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
