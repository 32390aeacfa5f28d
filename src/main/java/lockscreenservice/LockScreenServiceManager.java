package lockscreenservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.lockscreen.settings.LockscreenLocalDataSource;

import io.reactivex.disposables.Disposable;

import logging.Logger;

/**
 * Keeps the lock-screen service running while the stored lock-screen state is on, and stops it
 * when the state turns off.
 */
public final class LockScreenServiceManager {
    private final Class<? extends Service> serviceClass;
    private final LockscreenLocalDataSource lockScreenStateData;
    private Disposable stateDisposable;

    public LockScreenServiceManager(Class<? extends Service> serviceClass, LockscreenLocalDataSource lockScreenStateData) {
        this.serviceClass = serviceClass;
        this.lockScreenStateData = lockScreenStateData;
    }

    /**
     * Applies the current state at once and then every change of it; a new call replaces the
     * previous observation.
     */
    public void start(Context context) {
        if (stateDisposable != null) {
            stateDisposable.dispose();
        }
        stateDisposable = lockScreenStateData.observeLockscreenState().subscribe(
                isOn -> applyState(context, isOn),
                throwable -> Logger.instance.logThrowable("LockScreenServiceManager", "Error while applying the lock screen state:", throwable));
    }

    private void applyState(Context context, boolean isOn) {
        Intent intent = new Intent(context, serviceClass);
        if (isOn) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.stopService(intent);
        }
    }
}
