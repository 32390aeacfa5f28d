/*
 * A MediaClock that reports a playback position in microseconds. The position is baseElapsed plus,
 * while running, the real time since startTime, scaled by the playback speed. start, stop and
 * speed changes fold the running interval into baseElapsed and restart timing, so past time is
 * never counted twice or rescaled.
 */
package timing;

import timing.Clock;
import timing.MediaClock;

import com.google.android.exoplayer2.PlaybackParameters;

public final class DefaultStopwatch implements MediaClock {
    private final Clock clock;
    private long baseElapsed;
    private long startTime;
    private boolean running;
    private PlaybackParameters speed;

    public DefaultStopwatch(Clock clock) {
        this.clock = clock;
        speed = PlaybackParameters.DEFAULT;
    }

    /**
     * The value is in microseconds, the same unit getPositionUs returns. Restarting startTime
     * while running keeps the interval already folded in from being counted again.
     */
    public void setBaseElapsed(long baseElapsed) {
        this.baseElapsed = baseElapsed;

        if (running) {
            startTime = clock.elapsedRealtime();
        }
    }

    /**
     * Calling start again while running does nothing, so the interval is not restarted.
     */
    public void start() {
        if (!running) {
            startTime = clock.elapsedRealtime();
            running = true;
        }
    }

    public void stop() {
        if (running) {
            // Folds the running interval into the base before stopping, so getPositionUs() keeps its
            // value while stopped.
            setBaseElapsed(getPositionUs());
            running = false;
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters speed) {
        if (running) {
            // The current position is fixed at the old speed first, so time already elapsed is not
            // rescaled by the new speed.
            setBaseElapsed(getPositionUs());
        }

        this.speed = speed;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return speed;
    }

    @Override
    public long getPositionUs() {
        var elapsed = baseElapsed;

        if (running) {
            final var now = clock.elapsedRealtime();
            var elapsedSinceStart = now - startTime;

            // 等速のときは単純な換算、それ以外は速度を反映した換算
            if (speed.speed != 1f) {
                // At speed 2, for example, 1000 ms of real time becomes about 2,000,000 µs of
                // media time.
                elapsedSinceStart = speed.getMediaTimeUsForPlayoutTimeMs(elapsedSinceStart);
            } else {
                // At normal speed, 1000 ms becomes 1,000,000 µs.
                elapsedSinceStart = com.google.android.exoplayer2.C.msToUs(elapsedSinceStart);
            }

            elapsed += elapsedSinceStart;
        }
        return elapsed;
    }
}
