/*
 * Narrows a handler to the calls for obtaining, sending, timing and removing its messages.
 * Clock.createHandler returns one of these for a given looper and callback.
 */
package timing;

import android.os.Looper;
import android.os.Message;

/** Obtains, sends and removes the messages of one handler. */
public interface HandlerWrapper {

    Message obtainMessage(int what, int arg1, int arg2);

    boolean sendEmptyMessage(int what);

    Message obtainMessage(int what, int arg1, int arg2, Object obj);

    boolean sendEmptyMessageAtTime(int what, long uptimeMillis);

    void removeMessages(int what);

    Message obtainMessage(int what, Object obj);

    Looper getLooper();
}
