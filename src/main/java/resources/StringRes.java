package resources;

import com.bravebex.extension.lockscreen.R;

/**
 * String ids the lock screen presenter reads: the no-connection message and the weather units.
 */
public final class StringRes {
    public static final int networkErrorMessage = R.string.lockscreen_bad_connection_message;
    public static final int temperatureName = R.string.lockscreen_temperature_units;
}
