package api;

import content.ItemStateCopy;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Content items of one source for the lock screen, in the device's country and language.
 */
public interface LockScreenApi {
    @GET("lockscreen/sources/{sourceId}/items")
    Single<List<ItemStateCopy>> getSourceItems(@Path("sourceId") String sourceId, @Query("page") int page, @Query("limit") int limit, @Query("country") String country, @Query("language") String language);
}
