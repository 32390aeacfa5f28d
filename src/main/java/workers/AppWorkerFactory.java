/*
 * Supplies WorkManager with the lock-screen worker and wires it to the shared service manager. Any
 * other class name returns null, which tells WorkManager to use its default factory. Each call
 * with the matching name builds a new worker.
 */
package workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.bravebex.lockscreen.presentation.services.BaseLockScreenWorker;

import lockscreenservice.LockScreenServiceManager;

/**
 * Builds the app's workers with their dependencies; other workers fall back to WorkManager's
 * default factory.
 */
public final class AppWorkerFactory extends WorkerFactory {
    private final LockScreenServiceManager lockScreenServiceManager;

    public AppWorkerFactory(LockScreenServiceManager lockScreenServiceManager) {
        this.lockScreenServiceManager = lockScreenServiceManager;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        // The match is on the fully qualified class name that WorkManager passes in.
        if (!BaseLockScreenWorker.class.getName().equals(workerClassName)) {
            return null;
        }
        BaseLockScreenWorker worker = new BaseLockScreenWorker(appContext, workerParameters);
        // The callback is a method reference to the manager's start, so whenever the worker
        // invokes it, the same manager held by this factory starts.
        worker.setCallback(lockScreenServiceManager::start);
        return worker;
    }
}
