/*
 * Drives the lock screen switch from the main app's side through ExtensionContentProvider.call.
 * START and stop start and stop AfterOLockScreenService and change the get_status answer; open
 * launches LockScreenActivity; get_permissions_required answers false. Another test runs the
 * service directly and checks that screen-off broadcasts open the lock screen only while the
 * service exists. The last test waits for the periodic unique work to run its worker. Every check
 * reads the shadow application's queues of started and stopped services and activities.
 */
package com.bravebex.appextension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkManager;

import com.bravebex.evry.presentation.lockscreen.LockScreenActivity;
import com.bravebex.evry.presentation.lockscreen.service.AfterOLockScreenService;

import start.ProvidersFirstRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/** The main app's switch: ContentProvider commands, the service, the screen-off path and the periodic job. */
@RunWith(ProvidersFirstRunner.class)
public class LockScreenSwitchTest {

    private Application app;
    private ShadowApplication shadowApp;
    private ExtensionContentProvider provider;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        // A fresh provider for each test, created through Robolectric so its onCreate runs against
        // the test application.
        provider = Robolectric.setupContentProvider(ExtensionContentProvider.class);
    }

    @Test
    public void startRunsTheServiceAndStopStopsIt() {
        assertNull(shadowApp.getNextStartedService());
        // Before any command, the status reads stop.
        assertEquals("stop", provider.call("get_status", null, null).getString("work_status"));

        // Commands return null; their effect shows up as a queued service start.
        assertNull(provider.call("START", null, null));
        Intent started = shadowApp.getNextStartedService();
        assertEquals(AfterOLockScreenService.class.getName(), started.getComponent().getClassName());
        assertEquals("start", provider.call("get_status", null, null).getString("work_status"));

        assertNull(provider.call("stop", null, null));
        Intent stopped = shadowApp.getNextStoppedService();
        assertEquals(AfterOLockScreenService.class.getName(), stopped.getComponent().getClassName());
        assertEquals("stop", provider.call("get_status", null, null).getString("work_status"));
    }

    @Test
    public void openStartsTheLockScreenAndNoPermissionsAreRequired() {
        assertNull(provider.call("open", null, null));
        Intent opened = shadowApp.getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), opened.getComponent().getClassName());
        // NEW_TASK is required because the activity is started from a non-activity context.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The default is true, so false here means the bundle really carries false rather than
        // lacking the key.
        assertEquals(false, provider.call("get_permissions_required", null, null).getBoolean("result", true));
    }

    @Test
    public void screenOffOpensTheLockScreenWhileTheServiceRuns() {
        ServiceController<AfterOLockScreenService> service =
                Robolectric.buildService(AfterOLockScreenService.class).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast is delivered on the main looper, so the looper has to be idled before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowApp.getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), opened.getComponent().getClassName());
        // The flag that tells the lock screen it opened on its own, the same extra the launcher
        // tests pass.
        assertTrue(opened.getBooleanExtra("KEY_WAS_AUTO_STARTED", false));

        // After destroy, a screen-off starts nothing, so the lock screen opens on screen-off only
        // while the service exists.
        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void startEnqueuesThePeriodicJobWhoseWorkerAppliesTheState() throws Exception {
        // Exactly one work item named LockScreenRequest is already enqueued when the test begins,
        // before any command is sent.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("LockScreenRequest").get().size());
        // The state is off: start() stops the service, and so does the job's first run.
        int stopped = 0;
        // Polls up to 200 times at 50 ms each, about ten seconds, idling the main looper and
        // counting stops of this service; it ends as soon as two are seen. Stops of other services
        // are taken off the queue and ignored.
        for (int i = 0; i < 200 && stopped < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            Intent intent = shadowApp.getNextStoppedService();
            if (intent != null && intent.getComponent().getClassName().equals(AfterOLockScreenService.class.getName())) {
                stopped++;
            }
        }
        // Exactly two stops: one from start() and one from the job's first run.
        assertEquals(2, stopped);
    }
}
