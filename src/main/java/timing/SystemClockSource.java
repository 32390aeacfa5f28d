/*
 * A Clock backed by Android SystemClock. createHandler wraps a new Handler on the given looper and
 * callback in a HandlerMessageSender.
 */
package timing;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import timing.Clock;
import timing.HandlerWrapper;

final class SystemClockSource implements Clock {

    @Override
    public long elapsedRealtime() {
        // Uses elapsedRealtime, which keeps counting in deep sleep, unlike uptimeMillis().
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long uptimeMillis() {
        // Stops counting in deep sleep; this is the time base sendEmptyMessageAtTime expects.
        return SystemClock.uptimeMillis();
    }

    @Override
    public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        return new HandlerMessageSender(new Handler(looper, callback));
    }
}
