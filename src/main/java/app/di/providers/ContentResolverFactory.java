package app.di.providers;

import android.content.ContentResolver;

import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * Supplies Android's ContentResolver via provideContentResolver, which takes no arguments.
 */
public class ContentResolverFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public ContentResolverFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        ContentResolver _instance = primaryComponent.provideContentResolver(
                );
        // A null resolver throws NullPointerException.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
