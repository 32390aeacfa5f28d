/*
 * Applies the shared Trackers battery-not-low tracker to work specs that require the battery not
 * to be low. A tracker state of false, meaning the battery is low, counts as constrained.
 */
package app.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class BatteryNotLowController extends ConstraintController<Boolean> {
    public BatteryNotLowController(Context context,
                    TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryNotLowTracker());
    }

    @Override
    boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    boolean isStateConstrained(Boolean state) {
        // The check is inverted: a not-low state of false returns true, so matching work waits
        // while the battery is low.
        return !state;
    }
}
