package timing;

import android.os.Handler;
import android.os.Looper;

/** A clock: elapsed real time and uptime in ms, and a handler wrapper on a looper. */
public interface Clock {

    long elapsedRealtime();

    long uptimeMillis();

    HandlerWrapper createHandler(Looper looper, Handler.Callback callback);
}
