package sources;

import io.reactivex.Single;

/**
 * Supplies connection state as a Single of Boolean values.
 */
public interface ConnectionStateProvider {

    Single<Boolean> getConnectionState();
}
