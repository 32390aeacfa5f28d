/*
 * Reads and writes lockscreen settings in the shared preferences that SharedPreferencesProvider
 * supplies, and exposes them as RxJava types. Each getter wraps a preference read in
 * Single.fromCallable, so nothing is read until subscription and every subscription reads again.
 * The setters defer their writes inside lambdas passed to RxKt, except
 * setLockscreenOffersUpdateTime, which writes at once. Turning the lockscreen on or off also
 * inserts into a content URI built from the start or stop phase name.
 */
package app.lockscreen.settings;

import android.content.Context;
import android.net.Uri;

import lockscreen.status.Lifecycle;
import lockscreen.status.WorkStatusUris;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.extensions.PreferencesKt;
import app.extensions.RxKt;

import preferences.SettingsObserverKt;
import preferences.SharedPreferencesProvider;

import sources.LockscreenStateProvider;

import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Stores lockscreen settings in shared preferences. The lockscreen state is the one
 * LockscreenStateProvider supplies.
 */
public final class LockscreenLocalDataSource implements LockscreenStateProvider {
    public static final Companion Companion = new Companion(null);

    /**
     * Used only to reach the ContentResolver when the lockscreen state changes.
     */
    private final Context context;
    private final SharedPreferencesProvider sharedPreferences;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public LockscreenLocalDataSource(Context context, SharedPreferencesProvider sharedPreferencesProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferencesProvider, "sharedPreferences");
        this.context = context;
        this.sharedPreferences = sharedPreferencesProvider;
    }

    private static final Boolean readLockscreenState(LockscreenLocalDataSource lockscreenLocalDataSource) {
        Intrinsics.checkNotNullParameter(lockscreenLocalDataSource, "this$0");
        // A key that was never written reads as false, so the lockscreen counts as off until it is
        // set.
        return PreferencesKt.getBooleanProperty(lockscreenLocalDataSource.sharedPreferences.get(), "KEY_LOCKSCREEN_STATE", false);
    }

    @Override // sources.LockscreenStateProvider
    public Single<Boolean> getLockscreenState() {
        Single<Boolean> fromCallable = Single.fromCallable(() -> readLockscreenState(this));
        Intrinsics.checkNotNullExpressionValue(fromCallable, "fromCallable {\n         …N_STATE, false)\n        }");
        return fromCallable;
    }

    private static final Boolean readTutorialComplete(LockscreenLocalDataSource lockscreenLocalDataSource) {
        return PreferencesKt.getBooleanProperty(lockscreenLocalDataSource.sharedPreferences.get(), "KEY_LOCKSCREEN_TUTORIAL_COMPLETE", false);
    }

    public final Single<Boolean> getTutorialComplete() {
        Single<Boolean> fromCallable = Single.fromCallable(() -> readTutorialComplete(this));
        Intrinsics.checkNotNullExpressionValue(fromCallable, "fromCallable(callable)");
        return fromCallable;
    }

    private static final Long readLockscreenOffersUpdateTime(LockscreenLocalDataSource lockscreenLocalDataSource) {
        // Callers see 0 until setLockscreenOffersUpdateTime has stored a value.
        return PreferencesKt.getLongProperty(lockscreenLocalDataSource.sharedPreferences.get(), "KEY_TIME_LOCKSCREEN_OFFERS_UPDATE", 0L);
    }

    public final Single<Long> getLockscreenOffersUpdateTime() {
        Single<Long> fromCallable = Single.fromCallable(() -> readLockscreenOffersUpdateTime(this));
        Intrinsics.checkNotNullExpressionValue(fromCallable, "fromCallable(callable)");
        return fromCallable;
    }

    public final Observable<Boolean> observeDoubleLockscreensInfoVisibility() {
        // Both observe methods go through the shared settings observer rather than reading once,
        // unlike the Single getters.
        return SettingsObserverKt.observeSettingsBoolean$default(this.sharedPreferences, "KEY_DOUBLE_LOCKSCREENS_INFO_VISIBILITY", true, false, 4, null);
    }

    public final Observable<Boolean> observeLockscreenState() {
        return SettingsObserverKt.observeSettingsBoolean$default(this.sharedPreferences, "KEY_LOCKSCREEN_STATE", false, false, 4, null);
    }

    private static final Unit writeDoubleLockscreensInfoVisibility(LockscreenLocalDataSource lockscreenLocalDataSource, boolean visible) {
        PreferencesKt.setBooleanProperty(lockscreenLocalDataSource.sharedPreferences.get(), "KEY_DOUBLE_LOCKSCREENS_INFO_VISIBILITY", visible);
        return Unit.INSTANCE;
    }

    public final Completable setDoubleLockscreensInfoVisibility(boolean visible) {
        // The write happens only when RxKt's helper invokes the lambda, not when this method
        // returns.
        return RxKt.completableFromCallable(() -> writeDoubleLockscreensInfoVisibility(this, visible));
    }

    // Stores the state and notifies the content provider of the matching start or stop phase.
    private static final Unit writeLockscreenState(boolean enabled, LockscreenLocalDataSource lockscreenLocalDataSource) {
        // The preference is written first, so the stored value already matches by the time the
        // insert is issued.
        PreferencesKt.setBooleanProperty(lockscreenLocalDataSource.sharedPreferences.get(), "KEY_LOCKSCREEN_STATE", enabled);
        Uri uri = WorkStatusUris.buildWorkStatusUri((enabled ? Lifecycle.StartPhase.INSTANCE : Lifecycle.StopPhase.INSTANCE).getName());
        // The insert carries no ContentValues; the URI alone conveys the phase.
        lockscreenLocalDataSource.context.getContentResolver().insert(uri, null);
        return Unit.INSTANCE;
    }

    public final Completable setLockscreenState(boolean enabled) {
        // Uses completableFromAction where the other setters use completableFromCallable; in both
        // cases the write stays inside the lambda.
        return RxKt.completableFromAction(() -> writeLockscreenState(enabled, this));
    }

    private static final Unit writeTutorialComplete(LockscreenLocalDataSource lockscreenLocalDataSource) {
        // Only ever stores true, so nothing in this class resets the tutorial flag.
        PreferencesKt.setBooleanProperty(lockscreenLocalDataSource.sharedPreferences.get(), "KEY_LOCKSCREEN_TUTORIAL_COMPLETE", true);
        return Unit.INSTANCE;
    }

    public final Completable setTutorialComplete() {
        return RxKt.completableFromCallable(() -> writeTutorialComplete(this));
    }

    /**
     * Writes synchronously on the caller's thread, unlike the Completable setters.
     */
    public final void setLockscreenOffersUpdateTime(long updateTime) {
        PreferencesKt.setLongProperty(this.sharedPreferences.get(), "KEY_TIME_LOCKSCREEN_OFFERS_UPDATE", updateTime);
    }
}
