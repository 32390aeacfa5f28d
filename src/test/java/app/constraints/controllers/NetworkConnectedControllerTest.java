/*
 * Drives WorkManager's network-connected constraint controller by hand with three NetworkState
 * values. It checks both the per-spec answer and the listener calls the controller makes. The task
 * executor runs each task inline, so each callback has landed before the next line runs.
 */
package app.constraints.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkConnectedControllerTest {

    @Test
    public void reportsConstrainedForTheNetworkStateItIsGiven() {
        NetworkConnectedController controller = new NetworkConnectedController(
                RuntimeEnvironment.getApplication(), new WorkManagerTaskExecutor(Runnable::run));
        WorkSpec needsNetwork = new WorkSpec("net", "Worker");
        needsNetwork.constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        List<String> events = new ArrayList<>();
        controller.setListener(new ConstraintController.Listener() {
            @Override
            public void onConstraintMet(List<String> ids) {
                events.add("met " + ids);
            }

            @Override
            public void onConstraintNotMet(List<String> ids) {
                events.add("not met " + ids);
            }
        });
        controller.replaceWorkSpecs(Collections.singletonList(needsNetwork));

        // Drops whatever the listener heard when the spec was added, so the list holds only the
        // three changes below.
        events.clear();
        // The flags are connected, validated, metered and not roaming. Nothing connected leaves
        // the spec constrained.
        controller.onConstraintChanged(new NetworkState(false, false, false, false));
        assertTrue(controller.isWorkSpecConstrained("net"));
        // Connected but not validated is still constrained from API 26.
        controller.onConstraintChanged(new NetworkState(true, false, false, true));
        assertTrue(controller.isWorkSpecConstrained("net"));
        // Connected and validated satisfies the CONNECTED requirement, so the spec is no longer
        // constrained.
        controller.onConstraintChanged(new NetworkState(true, true, true, false));
        assertFalse(controller.isWorkSpecConstrained("net"));
        // Each change reports again even when the outcome repeats, so two not-met states in a row
        // give two entries.
        assertEquals(List.of("not met [net]", "not met [net]", "met [net]"), events);
    }
}
