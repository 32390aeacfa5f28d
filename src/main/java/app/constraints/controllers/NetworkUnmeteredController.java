/*
 * Selects work specs that need an unmetered network, with TEMPORARILY_UNMETERED also included from
 * API 30. It reports the shared network state as blocking when the network is disconnected or
 * metered.
 */
package app.constraints.controllers;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.NetworkType;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkUnmeteredController extends ConstraintController<NetworkState> {
    public NetworkUnmeteredController(Context context,
                                      TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean matchesConstraint(WorkSpec workSpec) {
        // TEMPORARILY_UNMETERED is only matched on API 30+.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED
                || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                && workSpec.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    boolean isStateConstrained(NetworkState state) {
        // There is no API-level branch, so isMetered is trusted on every release. A connected
        // metered network blocks, while a connected unmetered one returns false.
        return !state.isConnected() || state.isMetered();
    }
}
