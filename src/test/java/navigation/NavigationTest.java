/*
 * Opens LockScreenActivity as if auto-started and drives it through the LockScreenRouter taken
 * from the app's injector. navigateTo, back and close either change which fragment sits in
 * R.id.container or finish the activity. A result sent through the router under a key reaches the
 * Single that DialogPresenter.showScreen returned for that key. Each router call is followed by
 * idling the main looper, since the fragment changes show up only after that.
 */
package navigation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import app.lockscreen.LockScreenInfoFragment;
import app.lockscreen3.LockscreenFragment;
import app.screen.DialogPresenter;
import app.screen.LockScreenInfo;
import app.screen.SortAppsScreen;
import com.bravebex.evry.MainApp;
import com.bravebex.evry.presentation.lockscreen.LockScreenActivity;
import com.bravebex.extension.lockscreen.R;
import com.joom.lightsaber.Injector;
import io.reactivex.observers.TestObserver;
import sortapps.SortAppsDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LockScreenActivity routes through the app's router: screens, back, close, and a screen's result. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private LockScreenActivity activity;
    private LockScreenRouter router;
    private Injector injector;

    @Before
    public void openLockScreen() {
        injector = ((MainApp) RuntimeEnvironment.getApplication()).getAppComponent();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockScreenActivity.class)
                .putExtra("KEY_WAS_AUTO_STARTED", true);
        // setup() takes the activity through create, start and resume, so its first fragment is in
        // place before a test looks.
        activity = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
        router = injector.getInstance(LockScreenRouter.class);
        // Idled once more so that work the activity posted while starting has run before each test
        // begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void routesToAScreenAndBackThenCloses() {
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.container) instanceof LockscreenFragment);

        router.navigateTo(new LockScreenInfo(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragments.findFragmentById(R.id.container) instanceof LockScreenInfoFragment);

        router.back();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragments.findFragmentById(R.id.container) instanceof LockscreenFragment);

        router.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aScreenResultReachesThePresenterWaitingForIt() {
        // test() subscribes at once, so the observer is already waiting before the dialog fragment
        // appears and before the result is sent.
        TestObserver<Object> result = injector.getInstance(DialogPresenter.class)
                .showScreen("sortApps", new SortAppsScreen("sortApps"), router).test();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SortAppsDialogFragment") instanceof SortAppsDialogFragment);

        // Sent under the same key "sortApps" that showScreen was given; that shared key is how the
        // result finds the waiting observer.
        router.sendResult("sortApps", Boolean.TRUE);
        shadowOf(Looper.getMainLooper()).idle();
        result.assertValue(Boolean.TRUE);
    }
}
