package timing;

import android.os.Handler;
import android.os.Looper;

/** A clock: b() elapsed real time in ms, c() uptime in ms, d() a message sender on a looper. */
public interface b_2 {

    long b();

    long c();

    j_2 d(Looper looper, Handler.Callback callback);
}
