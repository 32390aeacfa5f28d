/*
 * Serves RemoteConfigFetcher by calling AppServicesModule.provideRemoteConfigFetcher, which
 * returns DefaultRemoteConfigFetcher's companion instance, and rejects null. AppServicesModule
 * wraps it in SingletonProvider, and AppModule.provideRemoteConfigProvider consumes the result.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import java.util.Objects;

import configfetch.RemoteConfigFetcher;

public class RemoteConfigFetcherProviderFactory implements javax.inject.Provider {
    private final Injector injector;
    private final AppServicesModule module;

    public RemoteConfigFetcherProviderFactory(AppServicesModule module, Injector injector) {
        this.injector = injector;
        this.module = module;
    }

    @Override
    public Object get() {
        RemoteConfigFetcher remoteConfigFetcher = module.provideRemoteConfigFetcher();
        Objects.requireNonNull(remoteConfigFetcher, "Provider method returned null");
        return remoteConfigFetcher;
    }
}
