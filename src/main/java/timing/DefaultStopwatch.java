package timing;

import timing.b_2;
import timing.m_2;

import com.google.android.exoplayer2.PlaybackParameters;

public final class DefaultStopwatch implements m_2 {
    private final b_2 clock;
    private long baseElapsed;
    private long startTime;
    private boolean running;
    private PlaybackParameters speed;

    public DefaultStopwatch(b_2 clock) {
        this.clock = clock;
        speed = PlaybackParameters.DEFAULT;
    }

    public void setBaseElapsed(long baseElapsed) {
        this.baseElapsed = baseElapsed;

        // The start point moves to now so time before the new base is not counted twice.
        if (running) {
            startTime = clock.b();
        }
    }

    public void start() {
        if (!running) {
            startTime = clock.b();
            running = true;
        }
    }

    public void stop() {
        if (running) {
            // Folds the running interval into the base before stopping, so o() keeps its value
            // while stopped.
            setBaseElapsed(o());
            running = false;
        }
    }

    @Override
    public void f(PlaybackParameters speed) {
        if (running) {
            // Time so far is fixed at the old speed, so the new speed applies only from now on.
            setBaseElapsed(o());
        }

        this.speed = speed;
    }

    @Override
    public PlaybackParameters i() {
        return speed;
    }

    @Override
    public long o() {
        // Result is the base plus the converted time since start; while stopped it is the base
        // alone.
        var elapsed = baseElapsed;

        if (running) {
            final var now = clock.b();
            var elapsedSinceStart = now - startTime;

            // 等速のときは単純な換算、それ以外は速度を反映した換算
            if (speed.speed != 1f) {
                elapsedSinceStart = speed.getMediaTimeUsForPlayoutTimeMs(elapsedSinceStart);
            } else {
                elapsedSinceStart = com.google.android.exoplayer2.C.msToUs(elapsedSinceStart);
            }

            elapsed += elapsedSinceStart;
        }
        return elapsed;
    }
}
