/*
 * Starts the app's services once at launch. start first sets the process-wide Picasso with a
 * request handler for app icons, then routes global action tracking and activity lifecycle events
 * to the tracker. After that it launches a remote config fetch without waiting for it, and finally
 * starts the lock screen service and schedules its job.
 */
package app.main;

import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Picasso;

import app.launcher.AppIconLoader;

import app.tracking.ActionTracker;
import app.tracking.ActivityLifecycleTracker;
import app.tracking.GlobalActionTracker;
import configfetch.RemoteConfigFetcher;
import lockscreenservice.LockScreenServiceManager;
import logging.Logger;
import scheduler.LockScreenScheduler;

/**
 * Sets the app going when it starts: tracking, remote config, the lock-screen service that follows
 * the stored state, and the periodic job that brings the service back.
 */
public final class MainAppPresenter {
    private final Context context;
    private final ActionTracker actionTracker;
    private final RemoteConfigFetcher remoteConfigFetcher;
    private final LockScreenServiceManager lockScreenServiceManager;
    private final LockScreenScheduler lockScreenScheduler;

    public MainAppPresenter(Context context, ActionTracker actionTracker, RemoteConfigFetcher remoteConfigFetcher,
                            LockScreenServiceManager lockScreenServiceManager, LockScreenScheduler lockScreenScheduler) {
        this.context = context;
        this.actionTracker = actionTracker;
        this.remoteConfigFetcher = remoteConfigFetcher;
        this.lockScreenServiceManager = lockScreenServiceManager;
        this.lockScreenScheduler = lockScreenScheduler;
    }

    public void start() {
        registerAppIcons();
        GlobalActionTracker.INSTANCE.setDelegate(actionTracker);
        ((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(actionTracker));
        // The fetch result is not waited on, so the service and job start at once with whatever
        // config values are active. A failure is only logged.
        remoteConfigFetcher.fetch().subscribe(() -> { }, e -> Logger.logger.logError("MainAppPresenter", e));
        lockScreenServiceManager.start(context);
        // The job is scheduled after the service has been started directly, so it does not depend
        // on the job's first run.
        lockScreenScheduler.startLockScreenJob();
    }

    /** Lets Picasso load the "pname:" icons of installed apps; a process keeps its first Picasso. */
    private void registerAppIcons() {
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(context)
                    .addRequestHandler(new AppIconLoader(context.getPackageManager(),
                            BitmapFactory.decodeResource(context.getResources(), android.R.drawable.sym_def_app_icon)))
                    .build());
        } catch (IllegalStateException alreadyRegistered) {
            // Reached when start runs again in the same process. The existing instance stays, so
            // it may lack this icon handler.
            Logger.logger.debug("MainAppPresenter", "Picasso already set up");
        }
    }
}
