/*
 * Adapts an Android Handler to the HandlerWrapper interface. Each method passes its arguments
 * unchanged to the wrapped handler and returns its result.
 */
package timing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import timing.HandlerWrapper;

final class HandlerMessageSender implements HandlerWrapper {
    private final Handler handler;

    public HandlerMessageSender(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Message obtainMessage(int what, int arg1, int arg2) {
        // Messages obtained this way have this handler as their target, so sendToTarget delivers
        // them here.
        return handler.obtainMessage(what, arg1, arg2);
    }

    @Override
    public boolean sendEmptyMessage(int what) {
        // Returns false when the message could not be queued, for example when the looper is
        // exiting.
        return handler.sendEmptyMessage(what);
    }

    @Override
    public Message obtainMessage(int what, int arg1, int arg2, Object obj) {
        return handler.obtainMessage(what, arg1, arg2, obj);
    }

    @Override
    public boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        // The time is on the uptimeMillis base, the one SystemClockSource.uptimeMillis() returns.
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    @Override
    public void removeMessages(int what) {
        // Only pending messages with this what code are removed.
        handler.removeMessages(what);
    }

    @Override
    public Message obtainMessage(int what, Object obj) {
        return handler.obtainMessage(what, obj);
    }

    @Override
    public Looper getLooper() {
        return handler.getLooper();
    }
}
