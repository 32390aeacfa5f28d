/*
 * Combines seven constraint controllers (battery charging, battery not low, storage not low and
 * four network conditions) and tells a WorkConstraintsCallback which work ids have all their
 * constraints met. Controllers report through onConstraintMet or onConstraintNotMet. A met report
 * is filtered by asking every controller whether each id is still constrained, while a not-met
 * report is passed on unchanged. replaceWorkSpecs gives every controller the new work list and
 * reset resets them, all under one lock.
 */
package app.work.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import androidx.work.Logger;

import androidx.work.impl.constraints.WorkConstraintsCallback;

import app.constraints.controllers.BatteryChargingController;
import app.constraints.controllers.BatteryNotLowController;
import app.constraints.controllers.ConstraintController;
import app.constraints.controllers.NetworkConnectedController;
import app.constraints.controllers.NetworkMeteredController;
import app.constraints.controllers.NetworkNotRoamingController;
import app.constraints.controllers.NetworkUnmeteredController;
import app.constraints.controllers.StorageNotLowController;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.model.WorkSpec;

public class WorkConstraintsTracker implements ConstraintController.Listener {
    private static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    private final ConstraintController<?>[] controllers;
    private final WorkConstraintsCallback listener;
    /**
     * Guards the listener calls and every walk over the controllers, so a report cannot interleave
     * with replaceWorkSpecs or reset.
     */
    private final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback workConstraintsCallback) {
        Context appContext = context.getApplicationContext();
        this.listener = workConstraintsCallback;
        // This order sets the order of checks in areConstraintsMet and decides which controller
        // its debug log names.
        this.controllers = new ConstraintController[]{new BatteryChargingController(appContext, taskExecutor), new BatteryNotLowController(appContext, taskExecutor), new StorageNotLowController(appContext, taskExecutor), new NetworkConnectedController(appContext, taskExecutor), new NetworkUnmeteredController(appContext, taskExecutor), new NetworkNotRoamingController(appContext, taskExecutor), new NetworkMeteredController(appContext, taskExecutor)};
        this.lock = new Object();
    }

    @Override // app.constraints.controllers.ConstraintController.Listener
    public void onConstraintMet(List<String> workSpecIds) {
        synchronized (this.lock) {
            List<String> eligibleWorkSpecIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                // One controller's report does not mean the others agree: a charging report for an
                // id that still waits on the network leaves that id out.
                if (areConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    eligibleWorkSpecIds.add(workSpecId);
                }
            }
            // The callback runs even when no id qualifies, and then it receives an empty list.
            if (this.listener != null) {
                this.listener.onAllConstraintsMet(eligibleWorkSpecIds);
            }
        }
    }

    @Override // app.constraints.controllers.ConstraintController.Listener
    public void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (this.lock) {
            if (this.listener != null) {
                // No filtering is needed here, because one unmet constraint is enough to make the
                // whole set unmet.
                this.listener.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    public boolean areConstraintsMet(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController<?> controller : this.controllers) {
                // Stops at the first controller that still constrains the id.
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (this.lock) {
            // Every listener is detached before any replacement and reattached only after all are
            // done, so this tracker is never registered while the lists are a mix of old and new.
            for (ConstraintController<?> constraintController : this.controllers) {
                constraintController.setListener(null);
            }
            for (ConstraintController<?> constraintController : this.controllers) {
                constraintController.replaceWorkSpecs(workSpecs);
            }
            for (ConstraintController<?> constraintController : this.controllers) {
                constraintController.setListener(this);
            }
        }
    }

    public void reset() {
        synchronized (this.lock) {
            // Unlike replaceWorkSpecs, this leaves each controller's listener as it is.
            for (ConstraintController<?> constraintController : this.controllers) {
                constraintController.reset();
            }
        }
    }
}
