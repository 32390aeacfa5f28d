/*
 * Selects work specs whose required network type is CONNECTED and reports the shared network state
 * as blocking when it is not connected or, from API 26, not validated. The base controller uses
 * these two checks to decide whether its listener hears onConstraintMet or onConstraintNotMet.
 */
package app.constraints.controllers;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.NetworkType;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkConnectedController extends ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context,
                    TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    boolean isStateConstrained(NetworkState state) {
        // Below API 26 validation is not checked, so any connected network, validated or not,
        // leaves the matching work specs unconstrained.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the network must also be validated.
            return !state.isConnected() || !state.isValidated();
        } else {
            return !state.isConnected();
        }
    }
}
