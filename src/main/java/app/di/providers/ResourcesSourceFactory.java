package app.di.providers;

import com.joom.lightsaber.Injector;
import applist.ResourcesSource;

import java.util.Objects;

/**
 * ResourcesSource comes from provideResourcesSource, which takes no arguments; no instance is stored
 * here.
 */
public class ResourcesSourceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public ResourcesSourceFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        ResourcesSource _instance = primaryComponent.provideResourcesSource(
                );
        // Null throws NullPointerException.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
