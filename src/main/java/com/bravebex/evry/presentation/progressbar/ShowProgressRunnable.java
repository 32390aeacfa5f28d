package com.bravebex.evry.presentation.progressbar;

import android.view.View;

/**
 * A {@code Runnable} that resets the state of {@link CircleProgressBar} and shows the
 * progress bar view if it is not running.
 */
final class ShowProgressRunnable implements Runnable {

    final CircleProgressBar progressBar;

    /**
     * Construct a {@code Runnable} with the given {@link CircleProgressBar} to prepare it
     * to show the view.
     * @param progressBar The {@link CircleProgressBar} to show.
     */
    ShowProgressRunnable(CircleProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Clears the pending show request. The start time is recorded and the view shown only when the bar is
     * not already running, so repeated calls keep the first start time.
     */
    @Override
    public final void run() {
        CircleProgressBar.setShowRequested(progressBar, false);
        if (!CircleProgressBar.isRunning(progressBar)) {
            CircleProgressBar.setFrameTimeMs(progressBar, System.currentTimeMillis());
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
