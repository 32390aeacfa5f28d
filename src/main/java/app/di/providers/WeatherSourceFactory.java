/*
 * Supplies the weather source as a javax.inject.Provider. On each get() it resolves the
 * WeatherRepository from the injector and passes it to AppModule.provideWeatherSource.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import repository.WeatherRepository;

import java.util.Objects;

public class WeatherSourceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public WeatherSourceFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        // Must run before the module call, which needs the WeatherRepository as its only argument.
        WeatherRepository weatherRepository = classLookup.getInstance(WeatherRepository.class);
        // A null weather source throws NullPointerException with the message below, so callers of
        // get() never receive null.
        return Objects.requireNonNull(module.provideWeatherSource(
                weatherRepository
                ), "Provider method returned null");
    }
}
