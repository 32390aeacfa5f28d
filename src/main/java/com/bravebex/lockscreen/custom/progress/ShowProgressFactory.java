/*
 * Builds, when invoked, the runnable that shows a CircleProgressBar. That runnable clears the
 * pending show flag. Only if the bar is not already running does it record the current time as the
 * start time and unhide the view through ViewUtils, so a repeat keeps the first start time.
 */
package com.bravebex.lockscreen.custom.progress;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.android.util.ViewUtils;
import com.bravebex.evry.presentation.progressbar.CircleProgressBar;

final class ShowProgressFactory extends Lambda<Runnable> implements Function0<Runnable> {
    final CircleProgressBar progressBar;

    ShowProgressFactory(CircleProgressBar progressBar) {
        super(0);
        this.progressBar = progressBar;
    }

    @Override
    public final Runnable invoke() {
        final CircleProgressBar progressBar = this.progressBar;
        return () -> {
            CircleProgressBar.setShowRequested(progressBar, false);
            if (!CircleProgressBar.isRunning(progressBar)) {
                CircleProgressBar.setFrameTimeMs(progressBar, System.currentTimeMillis());
                ViewUtils.setViewHidden(progressBar, false);
            }
        };
    }
}
