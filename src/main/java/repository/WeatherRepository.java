/*
 * Weather for a latitude and longitude in the given units, delivered once as MainData.
 */
package repository;

import com.bravebex.lockscreen.model.MainData;

import io.reactivex.Single;

public interface WeatherRepository {
    Single<MainData> getWeather(double lat, double lon, String units);
}
