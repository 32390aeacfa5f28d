package sources2;

import offers.model.LocationState;

import io.reactivex.Single;

public interface LocationSource {
    /**
     * Supplies LocationState values as a Single.
     */
    Single<LocationState> getLocation();
}
