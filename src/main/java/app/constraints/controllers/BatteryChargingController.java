/*
 * Applies the shared Trackers battery-charging tracker to work specs that require charging. A
 * tracker state of false, meaning not charging, counts as constrained.
 */
package app.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class BatteryChargingController extends ConstraintController<Boolean> {
    public BatteryChargingController(Context context,
                    TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryChargingTracker());
    }

    @Override
    boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    @Override
    boolean isStateConstrained(Boolean state) {
        // The check is inverted: a charging state of false returns true, so matching work is held
        // back until the device charges.
        return !state;
    }
}
