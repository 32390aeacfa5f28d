package sources2;

import offers.model.LocationState;

import io.reactivex.Single;

public interface SourceProvider {
    /**
     * Supplies LocationState values as a Single.
     */
    Single<LocationState> getSource();
}
