/*
 * Passes the latitude, longitude and units unchanged to WeatherApi and keeps only getMain() of its
 * response. Request errors reach the subscriber as they are.
 */
package repository;

import api.WeatherApi;

import com.bravebex.lockscreen.model.MainData;

import io.reactivex.Single;

/**
 * Reads the weather at a place from the weather server.
 */
public final class WeatherRepositoryImpl implements WeatherRepository {
    private final WeatherApi weatherApi;

    public WeatherRepositoryImpl(WeatherApi weatherApi) {
        this.weatherApi = weatherApi;
    }

    @Override
    public Single<MainData> getWeather(double lat, double lon, String units) {
        return weatherApi.getWeather(lat, lon, units).map(response -> response.getMain());
    }
}
