package app.di.providers;

import app.data.ConfigSource;
import app.data.WeatherDataSource;
import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * Builds a WeatherDataSource from the ConfigSource in classLookup; no instance is kept between
 * get() calls.
 */
public class WeatherDataSourceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final SecondaryAppModule secondaryComponent;

    public WeatherDataSourceFactory(SecondaryAppModule secondaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.secondaryComponent = secondaryComponent;
    }

    @Override
    public Object get() {
        ConfigSource configSource = classLookup.getInstance(ConfigSource.class);
        WeatherDataSource _instance = secondaryComponent.provideWeatherDataSource(
                configSource
                );
        // A null result throws NullPointerException with this message.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
