package timing;

import android.os.Looper;
import android.os.Message;

/** Obtains, sends and removes the messages of one handler. */
public interface j_2 {

    Message a(int what, int arg1, int arg2);

    boolean b(int what);

    Message c(int what, int arg1, int arg2, Object obj);

    boolean d(int what, long uptimeMillis);

    void e(int what);

    Message f(int what, Object obj);

    Looper g();
}
