/*
 * Runs as a WorkManager job that passes its context to an optional LockScreenWorkerCallback. The
 * callback has to be set with setCallback before doWork runs; if none is set, nothing is executed.
 * Any Exception thrown by the callback is logged and swallowed, and doWork returns success in
 * every case, so WorkManager does not retry the work.
 */
package com.bravebex.lockscreen.presentation.services;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import j5.LockScreenWorkerCallback;

public class BaseLockScreenWorker extends Worker {
    public static final Companion Companion = new Companion(null);
    private final Context appContext;
    private LockScreenWorkerCallback callback;

    /**
     * Has no members; the constructor that takes the marker only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BaseLockScreenWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParameters");
        // Kept so that doWork can hand the same context to the callback.
        this.appContext = context;
    }

    public final void setCallback(LockScreenWorkerCallback callback) {
        this.callback = callback;
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            LockScreenWorkerCallback callback = this.callback;
            if (callback != null) {
                callback.execute(this.appContext);
            }
        } catch (Exception e) {
            logging.Logger.INSTANCE.error("BaseLockScreenWorker", "Error while WorkManager doWork:", e);
        }

        ListenableWorker.Result success = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success()");
        return success;
    }
}
