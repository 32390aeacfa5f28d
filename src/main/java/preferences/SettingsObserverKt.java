/*
 * Turns one boolean SharedPreferences entry into an RxJava Observable. Each subscription fetches
 * preferences from the provider, optionally emits the current value, then registers a change
 * listener that emits the new value whenever that key changes; disposing removes the listener. The
 * $default variant fills in omitted arguments from a bit mask.
 */
package preferences;

import android.content.SharedPreferences;
import app.extensions.PreferencesKt;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsObserverKt {
  /**
   * Bit 2 defaults defaultValue and bit 4 defaults notifyCurrent, both to true. Mask 6 yields
   * observeSettingsBoolean(provider, key, true, true).
   */
  public static Observable observeSettingsBoolean$default(SharedPreferencesProvider sharedPreferencesProvider, String preferenceKey, boolean defaultValue, boolean notifyCurrent, int mask, Object marker) {
    if ((mask & 2) != 0) {
      defaultValue = true;
    }
    if ((mask & 4) != 0) {
      notifyCurrent = true;
    }
    return observeSettingsBoolean(sharedPreferencesProvider, preferenceKey, defaultValue, notifyCurrent);
  }

  public static final Observable<Boolean> observeSettingsBoolean(SharedPreferencesProvider sharedPreferencesProvider, String preferenceKey, boolean defaultValue, boolean notifyCurrent) {
    Intrinsics.checkNotNullParameter(sharedPreferencesProvider, "<this>");
    Intrinsics.checkNotNullParameter(preferenceKey, "preferenceKey");
    // Observable.create keeps the stream cold: nothing is registered until subscription, and each
    // subscriber gets its own listener.
    Observable<Boolean> observableCreate = Observable.create(emitter -> subscribeToPreference(sharedPreferencesProvider, notifyCurrent, preferenceKey, defaultValue, emitter));
    Intrinsics.checkNotNullExpressionValue(observableCreate, "create { emitter ->\n    …redPreferencesListener)\n}");
    return observableCreate;
  }

  private static final void subscribeToPreference(SharedPreferencesProvider sharedPreferencesProvider, boolean notifyCurrent, String preferenceKey, boolean defaultValue, ObservableEmitter emitter) {
    Intrinsics.checkNotNullParameter(sharedPreferencesProvider, "$this_observeSettingsBoolean");
    Intrinsics.checkNotNullParameter(preferenceKey, "$preferenceKey");
    Intrinsics.checkNotNullParameter(emitter, "emitter");
    SharedPreferences.OnSharedPreferenceChangeListener listener = (changedPreferences, changedKey) -> onPreferenceChanged(preferenceKey, emitter, defaultValue, changedPreferences, changedKey);
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    // Setting the cancellable before registering ties unregistration to disposal; its closure also
    // holds the listener, which matters because SharedPreferences keeps listeners only weakly.
    emitter.setCancellable(() -> unregisterListener(sharedPreferences, listener));
    if (notifyCurrent) {
      // The first value is read through getBooleanProperty on a second get() call, while later
      // changes use getBoolean on the callback's preferences.
      emitter.onNext(Boolean.valueOf(PreferencesKt.getBooleanProperty(sharedPreferencesProvider.get(), preferenceKey, defaultValue)));
    }
    sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
  }

  private static final void onPreferenceChanged(String preferenceKey, ObservableEmitter emitter, boolean defaultValue, SharedPreferences sharedPreferences, String changedKey) {
    Intrinsics.checkNotNullParameter(preferenceKey, "$preferenceKey");
    Intrinsics.checkNotNullParameter(emitter, "$emitter");
    // The listener hears every key's changes; only the observed key emits, and a null changedKey
    // matches nothing.
    if (Intrinsics.areEqual(changedKey, preferenceKey)) {
      emitter.onNext(Boolean.valueOf(sharedPreferences.getBoolean(preferenceKey, defaultValue)));
    }
  }

  private static final void unregisterListener(SharedPreferences sharedPreferences, SharedPreferences.OnSharedPreferenceChangeListener sharedPreferencesListener) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "$sharedPreferences");
    Intrinsics.checkNotNullParameter(sharedPreferencesListener, "$sharedPreferencesListener");
    sharedPreferences.unregisterOnSharedPreferenceChangeListener(sharedPreferencesListener);
  }
}
