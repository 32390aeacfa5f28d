package tracking;

import android.content.Context;
import android.content.SharedPreferences;

import config.ConfigProvider;

import time.DateNowProvider;

/**
 * Remembers when the banner of each offer was last shown, to hold it back during its cooldown.
 */
public class TimeTracker {
    private final SharedPreferences preferences;
    private final DateNowProvider dateNowProvider;

    public TimeTracker(Context context, DateNowProvider dateNowProvider, ConfigProvider configProvider) {
        this.preferences = context.getSharedPreferences("lockscreen_ad_times", Context.MODE_PRIVATE);
        this.dateNowProvider = dateNowProvider;
    }

    /**
     * The cooldown is in milliseconds, like the shown times.
     */
    public boolean isCooldownElapsed(String offerId, long cooldown) {
        return dateNowProvider.now() - preferences.getLong(offerId, 0L) >= cooldown;
    }

    public void markAdShown(String offerId, long time) {
        preferences.edit().putLong(offerId, time).apply();
    }
}
