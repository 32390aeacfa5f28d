package sources;

import io.reactivex.Single;

/**
 * Supplies the lockscreen's on/off state as a Single of Boolean values.
 */
public interface LockscreenStateProvider {

    Single<Boolean> getLockscreenState();
}
