package lockscreen;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.bravebex.evry.di.IInjectorHolder;
import com.bravebex.lockscreen.presentation.services.LockScreenReceiver;

import kotlin.Unit;

/**
 * Keeps running while the lock screen is on and opens the lock screen each time the screen goes
 * off, through a receiver registered at run time.
 */
public abstract class LockScreenService extends Service implements IInjectorHolder {
    private LockScreenReceiver receiver;

    public abstract void launchLockScreen(Context context);

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = getAppComponent().getInstance(LockScreenReceiver.class);
        receiver.setScreenOffCallback(() -> {
            launchLockScreen(this);
            return Unit.INSTANCE;
        });
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        receiver.setScreenOffCallback(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
