/*
 * Checks two timing routines with hand-made inputs. SlidingPercentile keeps weighted samples up to
 * a total weight of 10 and answers percentiles over them. DefaultStopwatch turns a fake clock's
 * elapsed time into a position in microseconds, scaled by the playback speed.
 */
package timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.PlaybackParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Runs on a plain Application: the routine needs Android classes, not the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimingTest {

    @Test
    public void slidingPercentileKeepsTheNewestWeight() {
        SlidingPercentile percentile = new SlidingPercentile(10);
        percentile.addSample(5, 1f);
        percentile.addSample(5, 3f);
        // Weights 5 + 5 + 5 exceed 10, so the oldest sample goes. 2f and 3f remain with weight 5
        // each, and half the weight (5) is reached at 2f.
        percentile.addSample(5, 2f);
        // The oldest sample (1f) is dropped whole.
        assertEquals(2f, percentile.getPercentile(0.5f), 0f);
        assertEquals(3f, percentile.getPercentile(1f), 0f);
        // 3f is cut down to weight 2: values 2f (5), 3f (2), 10f (3).
        percentile.addSample(3, 10f);
        // 0.6 of 10 is 6: 2f covers 5 and 3f brings it to 7, so the answer is 3f. 0.8 is 8,
        // reached only with 10f at a total of 10.
        assertEquals(3f, percentile.getPercentile(0.6f), 0f);
        assertEquals(10f, percentile.getPercentile(0.8f), 0f);
        percentile.reset();
        assertTrue(Float.isNaN(percentile.getPercentile(0.5f)));
    }

    @Test
    public void stopwatchCountsRunningTimeAtItsSpeed() {
        long[] nowMs = {1000};
        // The fake clock returns nowMs for both time reads, and no handler is needed, so
        // createHandler gives null.
        Clock clock = new Clock() {
            @Override public long elapsedRealtime() { return nowMs[0]; }
            @Override public long uptimeMillis() { return nowMs[0]; }
            @Override public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) { return null; }
        };
        DefaultStopwatch stopwatch = new DefaultStopwatch(clock);
        stopwatch.start();
        nowMs[0] = 1500;
        // 1000 to 1500 ms is 500 ms, reported as 500000 microseconds.
        assertEquals(500000L, stopwatch.getPositionUs());
        stopwatch.setPlaybackParameters(new PlaybackParameters(2f));
        nowMs[0] = 1600;
        // After speed 2 is set, the next 100 ms count double: 500000 + 200000 = 700000.
        assertEquals(700000L, stopwatch.getPositionUs());
        stopwatch.stop();
        nowMs[0] = 5000;
        // Once stopped, the position stays at 700000 although the clock moves on to 5000.
        assertEquals(700000L, stopwatch.getPositionUs());
        stopwatch.setBaseElapsed(42);
        // setBaseElapsed sets the position outright, and the speed set earlier is kept.
        assertEquals(42L, stopwatch.getPositionUs());
        assertEquals(2f, stopwatch.getPlaybackParameters().speed, 0f);
    }
}
