/*
 * Wraps LauncherSearchToolbar.showProgress as a no-argument Kotlin function reference bound to a
 * toolbar receiver; invoke casts the receiver, calls showProgress and returns Unit.
 */
package com.bravebex.lockscreen.presentation.launcher;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class ShowProgressFunction extends FunctionReferenceImpl implements Function0 {
    ShowProgressFunction(Object receiver) {
        super(0, receiver, LauncherSearchToolbar.class, "showProgress", "showProgress()V", 0);
    }

    @Override
    public Object invoke() {
        showProgress();
        return Unit.INSTANCE;
    }

    public final void showProgress() {
        ((LauncherSearchToolbar) receiver).showProgress();
    }
}
