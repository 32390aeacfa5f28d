package app.di.providers;

import app.data.WeatherDataSource;
import com.joom.lightsaber.Injector;
import app.weather.WeatherService;

import java.util.Objects;

/**
 * Keeps no instance of its own; each get() asks AppModule again for a WeatherService.
 */
public class WeatherServiceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public WeatherServiceFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        WeatherDataSource weatherDataSource = classLookup.getInstance(WeatherDataSource.class);
        WeatherService _instance = primaryComponent.provideWeatherRepository(
                weatherDataSource
                );
        // A null result throws NullPointerException here, not later at the consumer.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
