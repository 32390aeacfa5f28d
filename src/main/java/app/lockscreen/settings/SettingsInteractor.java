/*
 * Passes every lockscreen settings call straight through to SettingsRepository, with no caching,
 * threading or logic of its own. The Single and Completable results are the repository's own, so
 * they do nothing until subscribed.
 */
package app.lockscreen.settings;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class SettingsInteractor {
    private final SettingsRepository repository;

    public SettingsInteractor(SettingsRepository settingsRepository) {
        // Rejects a null repository at construction rather than at first use.
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.repository = settingsRepository;
    }

    public final Single<Boolean> getLockscreenState() {
        return this.repository.getLockscreenState();
    }

    public final Single<Boolean> getTutorialComplete() {
        return this.repository.getTutorialComplete();
    }

    public final Single<Long> getLockscreenOffersUpdateTime() {
        return this.repository.getLockscreenOffersUpdateTime();
    }

    public final Observable<Boolean> observeDoubleLockscreensInfoVisibility() {
        return this.repository.observeDoubleLockscreensInfoVisibility();
    }

    public final Observable<Boolean> observeLockscreenState() {
        return this.repository.observeLockscreenState();
    }

    public final Completable setDoubleLockscreensInfoVisibility(boolean visible) {
        return this.repository.setDoubleLockscreensInfoVisibility(visible);
    }

    /**
     * Returns a Completable that stores the state and signals the start or stop phase only once
     * subscribed.
     */
    public final Completable setLockscreenState(boolean enabled) {
        return this.repository.setLockscreenState(enabled);
    }

    public final Completable setTutorialComplete() {
        return this.repository.setTutorialComplete();
    }

    /**
     * The only method here that writes immediately, because the repository call it forwards to is
     * synchronous.
     */
    public final void setLockscreenOffersUpdateTime(long updateTime) {
        this.repository.setLockscreenOffersUpdateTime(updateTime);
    }
}
