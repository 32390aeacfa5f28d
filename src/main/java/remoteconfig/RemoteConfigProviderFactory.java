/*
 * Builds a new RemoteConfigProvider on each get() call. The fetcher is taken from the injector,
 * then injectMembers runs on the new provider before it is returned, and nothing is cached.
 */
package remoteconfig;

import configfetch.RemoteConfigFetcher;

import javax.inject.Provider;

import com.joom.lightsaber.Injector;

public class RemoteConfigProviderFactory implements Provider {
    private final Injector container;

    public RemoteConfigProviderFactory(Injector container) {
        this.container = container;
    }

    @Override
    public Object get() {
        RemoteConfigProvider remoteConfigProvider = new RemoteConfigProvider(
            container.getInstance(RemoteConfigFetcher.class)
        );
        container.injectMembers(remoteConfigProvider);
        return remoteConfigProvider;
    }
}
