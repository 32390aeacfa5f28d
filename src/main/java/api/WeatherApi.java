package api;

import com.bravebex.lockscreen.model.WeatherResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Current weather at a place, read by the lock screen for its temperature.
 */
public interface WeatherApi {
    @GET("data/2.5/weather")
    Single<WeatherResponse> getWeather(@Query("lat") double lat, @Query("lon") double lon, @Query("units") String units);
}
