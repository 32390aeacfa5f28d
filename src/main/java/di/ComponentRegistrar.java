package di;

import android.content.Context;

import app.di.providers.AppModule;
import app.di.providers.AppServicesModule;
import app.di.providers.BindingsModule;
import app.di.providers.DatabaseModule;
import app.di.providers.StorageModule;

import com.joom.lightsaber.internal.InjectorConfigurator;
import com.joom.lightsaber.internal.LightsaberInjector;

import app.screen.RouterModule;

/**
 * DI components registrar.
 */
public final class ComponentRegistrar implements InjectorConfigurator {

    /**
     * Passed to the modules whose constructors take a context. BindingsModule and RouterModule
     * take none.
     */
    private Context context;

    public ComponentRegistrar(Context context) {
        this.context = context;
    }

    @Override
    public void configureInjector(LightsaberInjector registry) {
        // Each call builds fresh module instances. They register in this order: bindings, app
        // services, app, storage, router, database.
        createRepository().configureInjector(registry);
        createTracker().configureInjector(registry);
        createLogger().configureInjector(registry);
        createStorage().configureInjector(registry);
        createNetwork().configureInjector(registry);
        createAnalytics().configureInjector(registry);
    }

    public final AppServicesModule createTracker() {
        return new AppServicesModule(context);
    }

    public final AppModule createLogger() {
        return new AppModule(context);
    }

    public final DatabaseModule createAnalytics() {
        return new DatabaseModule(context);
    }

    public final BindingsModule createRepository() {
        return new BindingsModule();
    }

    public final RouterModule createNetwork() {
        return new RouterModule();
    }

    public final StorageModule createStorage() {
        return new StorageModule(context);
    }
}
