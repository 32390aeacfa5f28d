/*
 * Builds the app's dependency-injection modules and has each one register its bindings into a
 * single LightsaberInjector. configureInjector creates each module through the public factory
 * methods and configures them in a fixed sequence. The context given to the constructor is shared
 * by the services, app, storage and database modules, while the bindings and router modules are
 * built without it.
 */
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

    private Context context;

    public ComponentRegistrar(Context context) {
        this.context = context;
    }

    @Override
    public void configureInjector(LightsaberInjector registry) {
        // New module instances are created on every call; this class caches none of them.
        createBindingsModule().configureInjector(registry);
        createAppServicesModule().configureInjector(registry);
        createAppModule().configureInjector(registry);
        createStorageModule().configureInjector(registry);
        createRouterModule().configureInjector(registry);
        createDatabaseModule().configureInjector(registry);
    }

    public final AppServicesModule createAppServicesModule() {
        return new AppServicesModule(context);
    }

    public final AppModule createAppModule() {
        return new AppModule(context);
    }

    public final DatabaseModule createDatabaseModule() {
        return new DatabaseModule(context);
    }

    public final BindingsModule createBindingsModule() {
        return new BindingsModule();
    }

    public final RouterModule createRouterModule() {
        return new RouterModule();
    }

    public final StorageModule createStorageModule() {
        return new StorageModule(context);
    }
}
