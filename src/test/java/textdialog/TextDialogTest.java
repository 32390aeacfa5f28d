/*
 * Opens LockScreenActivity with a stub server running and shows text dialogs through the
 * DialogPresenter from the app's injector. Each dialog is found as the latest shown dialog, its
 * message is checked and one button is clicked. The Single the presenter returned is then expected
 * to carry the matching result. A second test has the lock screen fragment's presenter show the
 * install dialog and checks that its positive button starts a view intent for the main app's store
 * page.
 */
package textdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.lockscreen3.LockscreenFragment;
import app.screen.DialogPresenter;
import com.bravebex.evry.MainApp;
import com.bravebex.evry.presentation.lockscreen.LockScreenActivity;
import com.bravebex.extension.lockscreen.R;
import io.reactivex.observers.TestObserver;
import java.util.concurrent.locks.LockSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import result.Result;
import server.StubServer;

/** A text dialog opened through the injector's DialogPresenter in the lock screen answers the presenter through the router. */
@RunWith(RobolectricTestRunner.class)
public class TextDialogTest {
    private final MainApp app = (MainApp) RuntimeEnvironment.getApplication();
    private StubServer server;
    private LockScreenActivity lockScreen;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8089);
        Intent intent = new Intent(app, LockScreenActivity.class).putExtra("KEY_WAS_AUTO_STARTED", true);
        lockScreen = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
        // Settled once so that the lock screen's start-up work has run before a test opens its own
        // dialog.
        settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void settle() {
        // Twenty rounds of idling the main looper with a 25 ms pause between them, about half a
        // second in all, let results from other threads reach the main thread.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(25_000_000);
        }
    }

    /** Clicks the button of the dialog now shown, after checking its message. */
    private static void click(String message, int button) {
        settle();
        // getLatestDialog gives the most recently shown dialog, and the cast expects the appcompat
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        settle();
    }

    private TextMaterialDialogResult answer(int button) {
        // test() subscribes before any click, so the observer is already waiting when the answer
        // comes back.
        TestObserver<TextMaterialDialogResult> result = app.getAppComponent().getInstance(DialogPresenter.class).showTextDialog(
                R.string.lockscreen_sort_apps_title, "", 0, "Usage access?", R.string.lockscreen_sort_apps_allow, "",
                R.string.lockscreen_sort_apps_cancel, "", 0, "", 0, "", false).test();
        click("Usage access?", button);
        // values().get(0) throws if the click produced no result.
        return result.values().get(0);
    }

    @Test
    public void positiveAndNegativeAnswersReachThePresenter() {
        // The same dialog is opened twice in one test; each call to answer subscribes anew and
        // clicks the newest dialog.
        assertTrue(answer(DialogInterface.BUTTON_POSITIVE) instanceof Result.Success);
        TextMaterialDialogResult negative = answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(negative instanceof TextMaterialDialogResult.Negative);
    }

    @Test
    public void installDialogsPositiveAnswerOpensTheMainAppsStorePage() {
        ((LockscreenFragment) lockScreen.getSupportFragmentManager().findFragmentById(R.id.container)).presenter.showInstallDialog();
        click(app.getString(R.string.lockscreen_install_description), DialogInterface.BUTTON_POSITIVE);
        // getNextStartedActivity returns the intent the positive click started.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.bravebex.mobile", store.getDataString());
    }
}
