/*
 * Forwards each lockscreen settings call unchanged to LockscreenLocalDataSource.
 * SettingsInteractor in turn forwards to this class, so reads and writes pass from the interactor
 * through the repository and the data source to the preferences.
 */
package app.lockscreen.settings;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class SettingsRepository {
    private final LockscreenLocalDataSource localDataSource;

    public SettingsRepository(LockscreenLocalDataSource lockscreenLocalDataSource) {
        // Null is rejected here, so every forwarding method below can use localDataSource without
        // a check.
        Intrinsics.checkNotNullParameter(lockscreenLocalDataSource, "localDataSource");
        this.localDataSource = lockscreenLocalDataSource;
    }

    public final Single<Boolean> getLockscreenState() {
        // The lockscreen state is read through the data source's getLockscreenState, which reads the
        // KEY_LOCKSCREEN_STATE preference.
        return this.localDataSource.getLockscreenState();
    }

    public final Single<Boolean> getTutorialComplete() {
        // Reads false until a setTutorialComplete Completable has been subscribed, because the
        // data source defaults the key to false.
        return this.localDataSource.getTutorialComplete();
    }

    public final Single<Long> getLockscreenOffersUpdateTime() {
        return this.localDataSource.getLockscreenOffersUpdateTime();
    }

    public final Observable<Boolean> observeDoubleLockscreensInfoVisibility() {
        return this.localDataSource.observeDoubleLockscreensInfoVisibility();
    }

    public final Observable<Boolean> observeLockscreenState() {
        return this.localDataSource.observeLockscreenState();
    }

    public final Completable setDoubleLockscreensInfoVisibility(boolean visible) {
        return this.localDataSource.setDoubleLockscreensInfoVisibility(visible);
    }

    public final Completable setLockscreenState(boolean enabled) {
        // Subscribing writes the preference and also inserts into the work-status content URI for
        // the start or stop phase.
        return this.localDataSource.setLockscreenState(enabled);
    }

    public final Completable setTutorialComplete() {
        return this.localDataSource.setTutorialComplete();
    }

    public final void setLockscreenOffersUpdateTime(long updateTime) {
        // Writes synchronously; no Completable is involved.
        this.localDataSource.setLockscreenOffersUpdateTime(updateTime);
    }
}
