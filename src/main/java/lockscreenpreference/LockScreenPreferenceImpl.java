/*
 * Keeps the banner count as a long and the content language as a string in the preferences
 * returned by PreferencesKt.getPreferences. Each getter reads the stored value at call time.
 */
package lockscreenpreference;

import android.content.Context;
import android.content.SharedPreferences;

import app.extensions.PreferencesKt;

/**
 * Keeps the lock-screen values in the app's shared preferences.
 */
public final class LockScreenPreferenceImpl implements LockScreenPreference {
    private final SharedPreferences preferences;

    public LockScreenPreferenceImpl(Context context) {
        this.preferences = PreferencesKt.getPreferences(context);
    }

    @Override
    public long getBannersCount() {
        // 0L is passed as the fallback for a count that was never stored.
        return PreferencesKt.getLongProperty(preferences, "KEY_LOCKSCREEN_BANNERS_COUNT", 0L);
    }

    @Override
    public void setBannersCount(long count) {
        PreferencesKt.setLongProperty(preferences, "KEY_LOCKSCREEN_BANNERS_COUNT", count);
    }

    @Override
    public String getResourcesLanguage() {
        // Returns null until a language is first set. A null never equals a requested tag in
        // LockScreenDataRepository, so stored items are not used then.
        return preferences.getString("KEY_LOCKSCREEN_RESOURCES_LANGUAGE", null);
    }

    @Override
    public void setResourcesLanguage(String languageTag) {
        // apply() writes to disk in the background, but getString on these preferences returns the
        // new value at once.
        preferences.edit().putString("KEY_LOCKSCREEN_RESOURCES_LANGUAGE", languageTag).apply();
    }
}
