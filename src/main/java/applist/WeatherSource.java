package applist;

import io.reactivex.Observable;

public interface WeatherSource {
    /**
     * The temperature at a place, in the given units.
     */
    Observable<Double> fetchWeather(double lat, double lon, String units);
}
