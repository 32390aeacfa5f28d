package j5;

import android.content.Context;

/**
 * What BaseLockScreenWorker runs on each periodic run.
 */
public interface LockScreenWorkerCallback {
    void execute(Context context);
}
