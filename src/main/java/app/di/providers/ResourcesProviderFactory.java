/*
 * Serves Resources by calling AppModule.provideResources, which returns the module context's
 * Resources, and throws NullPointerException if that is null. AppModule registers it inside
 * SingletonProvider.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import android.content.res.Resources;

import java.util.Objects;

public class ResourcesProviderFactory implements javax.inject.Provider {
    private final Injector injector;
    private final AppModule module;

    public ResourcesProviderFactory(AppModule module, Injector injector) {
        this.injector = injector;
        this.module = module;
    }

    @Override
    public Object get() {
        Resources resources = module.provideResources();
        Objects.requireNonNull(resources, "Provider method returned null");
        return resources;
    }
}
