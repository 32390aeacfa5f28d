package timing;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import timing.b_2;
import timing.j_2;

final class SystemClockSource implements b_2 {

    @Override
    public long b() {
        // Uses elapsedRealtime, which keeps counting in deep sleep, unlike c().
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long c() {
        // Same time base as Handler send-at-time values.
        return SystemClock.uptimeMillis();
    }

    @Override
    public j_2 d(Looper looper, Handler.Callback callback) {
        return new HandlerMessageSender(new Handler(looper, callback));
    }
}
