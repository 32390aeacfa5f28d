/*
 * Checks WorkConstraintsTracker against the real network-state tracker. Two work specs are handed
 * over: one requiring a connected network and one with no constraints. The network state is then
 * set offline and online, and after each change the main looper is idled so posted updates arrive.
 * The callback records each met or not-met report as text, and areConstraintsMet is checked per
 * id.
 */
package app.work.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkConstraintsTrackerTest {

    @Test
    public void tellsItsCallbackWhichWorkIsConstrained() {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run makes background tasks run on the calling thread, so replaceWorkSpecs and
        // state changes take effect before the next line.
        WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);
        List<String> events = new ArrayList<>();
        WorkConstraintsTracker tracker = new WorkConstraintsTracker(context, executor, new WorkConstraintsCallback() {
            @Override
            public void onAllConstraintsMet(List<String> ids) {
                events.add("met " + ids);
            }

            @Override
            public void onAllConstraintsNotMet(List<String> ids) {
                events.add("not met " + ids);
            }
        });
        // The ids online and free are what the callback's lists print.
        WorkSpec online = new WorkSpec("online", "Worker");
        online.constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        WorkSpec free = new WorkSpec("free", "Worker");
        tracker.replaceWorkSpecs(Arrays.asList(online, free));

        // Cleared because registering the specs may already have produced reports; only the
        // reports caused by the changes below are asserted.
        events.clear();
        // The flags are connected, validated, metered and not roaming; all false means
        // disconnected. Only online is reported, because free has no constraint to track.
        Trackers.getInstance(context, executor).getNetworkStateTracker().setState(new NetworkState(false, false, false, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("not met [online]"), events);
        assertFalse(tracker.areConstraintsMet("online"));
        // A spec with no constraints counts as met whatever the network does.
        assertTrue(tracker.areConstraintsMet("free"));

        // Connected and validated: online becomes met, and exactly one event is added.
        Trackers.getInstance(context, executor).getNetworkStateTracker().setState(new NetworkState(true, true, false, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("not met [online]", "met [online]"), events);
        assertTrue(tracker.areConstraintsMet("online"));
    }
}
