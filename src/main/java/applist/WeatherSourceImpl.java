/*
 * Asks WeatherRepository for the weather at a point in the given units, keeps only the temperature
 * from its main data, and returns it as an Observable.
 */
package applist;

import io.reactivex.Observable;

import repository.WeatherRepository;

public final class WeatherSourceImpl implements WeatherSource {
    private final WeatherRepository weatherRepository;

    public WeatherSourceImpl(WeatherRepository weatherRepository) {
        this.weatherRepository = weatherRepository;
    }

    @Override
    public Observable<Double> fetchWeather(double lat, double lon, String units) {
        return weatherRepository.getWeather(lat, lon, units).map(mainData -> mainData.getTemp()).toObservable();
    }
}
