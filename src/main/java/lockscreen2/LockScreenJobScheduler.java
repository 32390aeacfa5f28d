/*
 * Starts and stops a periodic WorkManager job that runs BaseLockScreenWorker, keyed by the name
 * and tag "LockScreenRequest". Both calls read the context through a weak reference, so the
 * scheduler does not keep the context alive; if it has been collected, the call does nothing but
 * log an error. Each method uses a local result value to tell three outcomes apart: null for a
 * missing context, the WorkManager return value on success, and Unit.INSTANCE after a caught
 * failure that has already been logged.
 */
package lockscreen2;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bravebex.lockscreen.presentation.services.BaseLockScreenWorker;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import logging.Logger;

import scheduler.LockScreenScheduler;

public final class LockScreenJobScheduler implements LockScreenScheduler {

    public static final Companion Companion = new Companion(null);

    // reference to a context
    private final WeakReference<Context> contextRef;

    public LockScreenJobScheduler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void stopLockScreenJob() {
        Object result;
        Context liveContext = getContextReference().get();
        if (liveContext == null) {
            result = null;
        } else {
            try {
                WorkManager workManager = WorkManager.getInstance(liveContext);
                // Cancels every work item carrying the tag, whichever request enqueued it.
                result = workManager.cancelAllWorkByTag("LockScreenRequest"); // Stop the job/service.
            } catch (Throwable t) {
                Logger.instance.logThrowable("LockScreenJobExecutor", "Error while stopLockScreenJob with work manager:", t);

                // A non-null marker, so the null-context error below is not logged on top of the
                // exception.
                result = Unit.INSTANCE;
            }
        }
        if (result == null) {
            Logger.instance.logError("LockScreenJobExecutor", "Error while stopLockScreenJob: context is null");
        }
    }

    /**
     * Starts the periodic lock screen job.
     */
    @Override
    public void startLockScreenJob() {
        Object result;
        Context liveContext = getContextReference().get();
        if (liveContext == null) {
            result = null;
        } else {
            try {
                WorkManager workManager = WorkManager.getInstance(liveContext);
                // Fifteen minutes is the smallest repeat interval WorkManager accepts for periodic
                // work.
                PeriodicWorkRequest.Builder baseBuilder = new PeriodicWorkRequest.Builder(BaseLockScreenWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("LockScreenRequest");
                PeriodicWorkRequest workRequest = baseBuilder.build();
                // REPLACE cancels any existing work under this unique name before enqueueing this
                // request, so repeated starts leave a single scheduled job.
                workManager.enqueueUniquePeriodicWork("LockScreenRequest", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
                result = workRequest;
            } catch (Throwable t) {
                Logger.instance.logThrowable("LockScreenJobExecutor", "Error while startLockScreenJob with work manager:", t);

                result = Unit.INSTANCE;
            }
        }
        if (result == null) {
            Logger.instance.logError("LockScreenJobExecutor", "Error while startLockScreenJob: context is null");
        }
    }

    public WeakReference<Context> getContextReference() {
        return contextRef;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
