package lockscreen;

import android.content.Context;
import android.content.Intent;

/**
 * A LockScreenService that puts itself in the foreground on every start, as a service started
 * with startForegroundService must.
 */
public abstract class ForegroundLockScreenService extends LockScreenService {

    public abstract void onStartForeground();

    public abstract void startLockScreenActivity(Context context);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStartForeground();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void launchLockScreen(Context context) {
        startLockScreenActivity(context);
    }
}
