package app.di.providers;

import com.joom.lightsaber.Injector;
import configfetch.RemoteConfigFetcher;
import config.ConfigProvider;

import java.util.Objects;

public class ConfigProviderFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public ConfigProviderFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        // RemoteConfigFetcher is the sole input to provideRemoteConfigProvider, which yields the
        // ConfigProvider.
        RemoteConfigFetcher settings = classLookup.getInstance(RemoteConfigFetcher.class);
        ConfigProvider _instance = primaryComponent.provideRemoteConfigProvider(
                settings
                );
        // A null ConfigProvider throws NullPointerException with this message.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
