package app.di.providers;

import com.joom.lightsaber.Injector;
import repository.WeatherRepository;
import applist.WeatherSource;

import java.util.Objects;

public class WeatherSourceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public WeatherSourceFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        // Must run before the module call, which needs the WeatherRepository as its only argument.
        WeatherRepository weatherService = classLookup.getInstance(WeatherRepository.class);
        WeatherSource _instance = primaryComponent.provideWeatherSource(
                weatherService
                );
        // A null WeatherSource throws NullPointerException instead of being returned.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
