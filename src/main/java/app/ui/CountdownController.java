/*
 * Runs a repeating countdown of durationSeconds. At each finish it calls actionCallback and then
 * starts a new full run. The methods share timer, remainingMillis and durationSeconds.
 * setDurationSeconds must be called before restart, or no run starts. Pause keeps the last ticked
 * remainder so that resume can continue from it, while stopTimer zeroes it.
 */
package app.ui;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownController {
    private final Function0<Unit> actionCallback;
    private CountDownTimer timer;
    private long remainingMillis;
    private int durationSeconds;
    public static final CountdownController.Companion Companion = new CountdownController.Companion(null);


    public CountdownController(Function0<Unit> actionCallback) {
        Intrinsics.checkNotNullParameter(actionCallback, "actionCallback");
        this.actionCallback = actionCallback;
    }

    private final void startTimer(long millis) {
        // Ticks once per second, storing the time left. onFinish calls back first and then
        // restarts, which keeps the loop going until it is cancelled.
        CountDownTimer countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountdownController.this.remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                CountdownController.this.actionCallback.invoke();
                CountdownController.this.restart();
            }
        };
        this.timer = countDownTimer;
        countDownTimer.start();
    }

    /**
     * Drops the reference without cancelling. restart calls stopTimer first so that the old timer
     * does not keep running.
     */
    public final void clearTimer() {
        this.timer = null;
    }

    /**
     * Keeps both remainingMillis and the timer reference, so resume can continue from the last
     * tick.
     */
    public final void pause() {
        CountDownTimer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }
    }

    // Starts a fresh countdown over the full duration.
    public final void restart() {
        this.stopTimer();
        this.clearTimer();
        // Uses the current durationSeconds, e.g. 30 gives 30000 ms. With 0 no run starts, as a
        // zero-length run would finish at once and restart without end.
        if (this.durationSeconds > 0) {
            this.startTimer(this.durationSeconds * 1000L);
        }
    }

    /**
     * Resumes from the last tick value. For example, if a tick reported 12000, a new 12000 ms
     * timer starts, and any time since that tick is counted again. A value of 0, which follows
     * stopTimer or a run that never ticked, falls back to a full restart.
     */
    public final void resume() {
        long remaining = this.remainingMillis;
        if (remaining != 0L) {
            this.startTimer(remaining);
        } else {
            this.restart();
        }

    }

    /**
     * Takes effect only at the next restart or fallback from resume. A running timer is not
     * affected.
     */
    public final void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    /**
     * Zeroing remainingMillis makes the next resume start a full run instead of continuing.
     */
    public final void stopTimer() {
        CountDownTimer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }
        this.remainingMillis = 0L;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
