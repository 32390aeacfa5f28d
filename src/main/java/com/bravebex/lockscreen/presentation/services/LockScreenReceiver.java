/*
 * A broadcast receiver that turns a screen-off broadcast into a call to an optional callback set
 * through setScreenOffCallback, and ignores every other action. enable switches this receiver
 * class on in the package manager without stopping the app.
 */
package com.bravebex.lockscreen.presentation.services;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import lockscreenservice.LockScreenServiceManager;

public class LockScreenReceiver extends BroadcastReceiver {
    private Function0<Unit> screenOffCallback;

    public LockScreenReceiver(LockScreenServiceManager lockScreenServiceManager) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // areEqual is null-safe, so an intent with no action just falls through without a
        // callback.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
            Function0<Unit> callback = this.screenOffCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public void enable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ComponentName receiver = new ComponentName(context, LockScreenReceiver.class);
        // DONT_KILL_APP keeps the running process alive while the state changes; the enabled state
        // applies to the receiver class as a whole, not to this instance.
        context.getPackageManager().setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    public final void setScreenOffCallback(Function0<Unit> screenOffCallback) {
        this.screenOffCallback = screenOffCallback;
    }
}
