/*
 * Checks lifecycle tracking with stock AndroidX classes only: a plain FragmentActivity is built, a
 * bare Fragment is added and removed, the activity is destroyed, and the tracker's log tag is
 * read. Any events found therefore come from tracking that is already registered when Robolectric
 * starts the application.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** A screen's open and close events go through the app's tracker, as MainApp's start (MainAppPresenter.start()) registered it. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    @Test
    public void aScreensOpenAndCloseAreLoggedThroughTheAppsTracker() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment screen = new Fragment();
        // commitNow runs the add and the remove synchronously, so both fragment events are logged
        // before the activity's destroy.
        controller.get().getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        controller.destroy();

        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BravebexActionTracker")) {
            // Each message is read as event: NAME => ..., and the name is the text between the
            // prefix and the arrow. A message without the arrow makes indexOf return -1 and
            // substring throw.
            events.add(item.msg.substring("event: ".length(), item.msg.indexOf(" =>")));
            // Fragment events must name Fragment as their screen key and activity events
            // FragmentActivity; the word fragment in the message decides which is expected.
            assertTrue(item.msg, item.msg.contains("screen_key=" + (item.msg.contains("fragment") ? "Fragment" : "FragmentActivity")));
        }
        assertEquals(List.of("lifecycle_activity_created", "lifecycle_fragment_created",
                "lifecycle_fragment_destroyed", "lifecycle_activity_destroyed"), events);
    }
}
