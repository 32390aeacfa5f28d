package app.tracking;

import android.os.Bundle;

/**
 * Global tracker that forwards calls to the configured delegate and ignores any errors it throws.
 */
public final class GlobalActionTracker implements ActionTracker {
    public static final GlobalActionTracker INSTANCE = new GlobalActionTracker();

    /**
     * Static, so the delegate set through INSTANCE applies process-wide. Null turns both methods
     * into no-ops.
     */
    private static ActionTracker delegate;

    private GlobalActionTracker() {
    }

    @Override
    public void trackScreen(String screen, long startTime, long endTime) {
        // Exceptions from the delegate are swallowed so tracking never breaks the caller. Errors
        // still propagate.
        try {
            // Reading the field once means a concurrent setDelegate(null) between the check and
            // the call cannot cause a null dereference.
            ActionTracker currentDelegate = delegate;
            if (currentDelegate != null) {
                currentDelegate.trackScreen(screen, startTime, endTime);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void logEvent(String event, Bundle bundle, String screenKey) {
        try {
            ActionTracker currentDelegate = delegate;
            if (currentDelegate != null) {
                currentDelegate.logEvent(event, bundle, screenKey);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Configure [GlobalActionTracker] to use [delegate] [ActionTracker]
     *
     * [delegate] can be null, which means no particular tracker is registered.
     * In such case tracker methods [trackScreen] and [logEvent] do nothing.
     */
    public final void setDelegate(ActionTracker delegate) {
        GlobalActionTracker.delegate = delegate;
    }
}
