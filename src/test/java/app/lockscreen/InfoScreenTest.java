/*
 * Opens the info screen inside a running LockScreenActivity through the app's router, then clicks
 * its two buttons. It checks a stored setting, the system screen started, and the fragment shown
 * next. Injected objects come from the same app component the activity uses. A stub server runs
 * for the whole test and is stopped in finally. Because some work finishes off the main thread,
 * settle alternates looper idles with short real sleeps.
 */
package app.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.Looper;
import app.lockscreen.settings.SettingsInteractor;
import app.screen.LockScreenInfo;
import com.bravebex.evry.MainApp;
import com.bravebex.evry.presentation.lockscreen.LockScreenActivity;
import com.bravebex.extension.lockscreen.R;
import com.joom.lightsaber.Injector;
import navigation.LockScreenRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StubServer;
import zenbelia.TutorialFragment;

/** The info screen as the router opens it in the lock screen: the tutorial button and the double-lock-screen setting. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreenTest {
    @Test
    public void tutorialOpensAndDoubleLockScreenSettingIsStored() throws Exception {
        StubServer server = StubServer.start(8089);
        try {
            MainApp app = (MainApp) RuntimeEnvironment.getApplication();
            Injector injector = app.getAppComponent();
            Intent intent = new Intent(app, LockScreenActivity.class).putExtra("KEY_WAS_AUTO_STARTED", true);
            LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
            injector.getInstance(LockScreenRouter.class).navigateTo(new LockScreenInfo(false));
            settle();
            SettingsInteractor settings = injector.getInstance(SettingsInteractor.class);

            // The flag starts true. The double-lock-screen button turns it false and also starts
            // the system new-password screen.
            assertEquals(Boolean.TRUE, settings.observeDoubleLockscreensInfoVisibility().blockingFirst());
            activity.findViewById(R.id.doubleLockScreenButton).performClick();
            settle();
            assertEquals(Boolean.FALSE, settings.observeDoubleLockscreensInfoVisibility().blockingFirst());
            assertEquals(DevicePolicyManager.ACTION_SET_NEW_PASSWORD, shadowOf(app).getNextStartedActivity().getAction());

            // The tutorial button replaces the info screen in the activity's container with
            // TutorialFragment.
            activity.findViewById(R.id.tutorialButton).performClick();
            settle();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TutorialFragment);
        } finally {
            server.stop();
        }
    }

    /**
     * Twenty rounds of idling plus a 25 ms sleep give background work about half a second of real
     * time to post results back.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
