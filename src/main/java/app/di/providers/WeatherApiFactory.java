package app.di.providers;

import app.data.ConfigSource;
import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * Builds a WeatherApi from the ConfigSource in classLookup; no instance is kept between
 * get() calls.
 */
public class WeatherApiFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final StorageModule module;

    public WeatherApiFactory(StorageModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        ConfigSource configSource = classLookup.getInstance(ConfigSource.class);
        // A null result throws NullPointerException with this message.
        return Objects.requireNonNull(module.provideWeatherApi(
                configSource
                ), "Provider method returned null");
    }
}
