package com.bravebex.evry.presentation.progressbar;

import android.view.View;

/**
 * A {@code Runnable} that resets the state of {@link CircleProgressBar} to hide the progress bar view.
 */
final class HideProgressRunnable implements Runnable {

    final CircleProgressBar progressBar;

    /**
     * Construct a {@code Runnable} with the given {@link CircleProgressBar} to prepare it
     * to hide the view.
     * @param progressBar The {@link CircleProgressBar} to hide.
     */
    HideProgressRunnable(CircleProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Clears the pending hide request and the recorded start time, then hides the bar with GONE so
     * it takes no layout space.
     */
    @Override
    public final void run() {
        CircleProgressBar.setHideRequested(progressBar, false);
        CircleProgressBar.setFrameTimeMs(progressBar, 0L);
        progressBar.setVisibility(View.GONE);
    }
}
