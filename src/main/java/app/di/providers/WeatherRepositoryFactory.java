/*
 * Adapts AppModule.provideWeatherRepository to javax.inject.Provider. Each get() resolves the
 * WeatherApi from the injector, passes it as the only argument and returns the repository typed as
 * Object.
 */
package app.di.providers;

import api.WeatherApi;
import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * Keeps no instance of its own; each get() asks AppModule again for a WeatherRepository.
 */
public class WeatherRepositoryFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public WeatherRepositoryFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        WeatherApi weatherApi = classLookup.getInstance(WeatherApi.class);
        // A null repository throws NullPointerException here instead of being returned to the
        // caller.
        return Objects.requireNonNull(module.provideWeatherRepository(
                weatherApi
                ), "Provider method returned null");
    }
}
