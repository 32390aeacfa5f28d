/*
 * Applies the shared Trackers storage-not-low tracker to work specs that require storage not to be
 * low. A tracker state of false, meaning storage is low, counts as constrained.
 */
package app.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class StorageNotLowController extends ConstraintController<Boolean> {
    public StorageNotLowController(Context context,
                    TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getStorageNotLowTracker());
    }

    @Override
    boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow();
    }

    @Override
    boolean isStateConstrained(Boolean state) {
        // The check is inverted: a not-low state of false returns true, so matching work waits
        // while storage is low.
        return !state;
    }
}
