package app.di.providers;

import com.joom.lightsaber.Injector;
import configfetch.RemoteConfigFetcher;

import java.util.Objects;

public class ConfigProviderFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public ConfigProviderFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        // RemoteConfigFetcher is the sole input to provideRemoteConfigProvider, which yields the
        // ConfigProvider.
        RemoteConfigFetcher remoteConfigFetcher = classLookup.getInstance(RemoteConfigFetcher.class);
        // A null ConfigProvider throws NullPointerException with this message.
        return Objects.requireNonNull(module.provideRemoteConfigProvider(
                remoteConfigFetcher
                ), "Provider method returned null");
    }
}
