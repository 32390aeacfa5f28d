package app.tracking;

import android.os.Bundle;

/**
 * Tracks actions and screen time.
 */
public interface ActionTracker {

    /**
     * Default-argument bridge for logEvent: bit 2 substitutes an empty bundle, bit 4 a null screen key.
     */
    public final class DefaultImpls {
        /**
         * A non-null marker always throws. Bits are applied before dispatch; callers here pass 4,
         * so screenKey is null and their bundle is kept.
         */
        public static void logEvent(ActionTracker tracker, String event, Bundle bundle, String screenKey, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logAction");
            }
            // Bit 2 discards whatever bundle was passed in.
            if ((mask & 2) != 0) {
                bundle = new Bundle();
            }
            if ((mask & 4) != 0) {
                screenKey = null;
            }
            tracker.logEvent(event, bundle, screenKey);
        }
    }
    void trackScreen(String screen, long startTime, long endTime);

    void logEvent(String event, Bundle bundle, String screenKey);
}
