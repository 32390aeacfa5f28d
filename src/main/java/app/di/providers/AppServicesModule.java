/*
 * Supplies the injector with the application Context, the RemoteConfigFetcher and the
 * SchedulerProvider, each built by a provide method of this module. The fetcher is the argument
 * AppModule.provideRemoteConfigProvider needs, and the Context is what BindingsModule's
 * PermissionsInteractor lambda looks up.
 */
package app.di.providers;

import com.joom.lightsaber.internal.SingletonProvider;
import com.joom.lightsaber.internal.LightsaberInjector;
import com.joom.lightsaber.internal.InjectorConfigurator;
import android.content.Context;

import configfetch.DefaultRemoteConfigFetcher;
import configfetch.RemoteConfigFetcher;
import threading.AppSchedulerProvider;
import schedulers.SchedulerProvider;
import kotlin.jvm.internal.Intrinsics;

public final class AppServicesModule implements InjectorConfigurator {
    /**
     * The Context that provideContext hands out and provideRemoteConfigFetcher passes on; set
     * once, with null rejected by the constructor.
     */
    private final Context context;

    public AppServicesModule(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void configureInjector(LightsaberInjector registry) {
        // Unlike the other two entries, this factory is passed without SingletonProvider. provideContext
        // returns the same stored context on every call either way.
        registry.registerProvider(Context.class, new ContextProviderFactory(this, registry));
        registry.registerProvider(RemoteConfigFetcher.class, new SingletonProvider<>(new RemoteConfigFetcherProviderFactory(this, registry)));
        registry.registerProvider(SchedulerProvider.class, new SingletonProvider<>(new SchedulerProviderFactory(this, registry)));
    }

    public final Context provideContext() {
        return this.context;
    }

    /**
     * Takes the fetcher from DefaultRemoteConfigFetcher's companion getInstance instead of
     * constructing one.
     */
    public final RemoteConfigFetcher provideRemoteConfigFetcher() {
        return DefaultRemoteConfigFetcher.Companion.getInstance(this.context);
    }

    /**
     * Creates a new AppSchedulerProvider on each call.
     */
    public final SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }
}
