/*
 * Starts LockScreenActivity under Robolectric with the app's real injector and a stub server
 * shared by the class. It drives the lock screen by invoking slider listeners, dispatching touch
 * events and idling the main looper. start builds and settles the activity, fragment reads the
 * screen from the container, and slide skips the touch path by calling a slider's success
 * callback. Tests that need a finished tutorial or other remote-config defaults set them through
 * the injector before start. The timer tests compare the injector's Counter before and after
 * idling.
 */
package app.lockscreen3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.lockscreen.settings.SettingsInteractor;
import app.ui.GestureHandler;
import applist.Counter;
import com.bravebex.evry.di.IInjectorHolder;
import com.bravebex.evry.presentation.lockscreen.LockScreenActivity;
import com.bravebex.extension.lockscreen.R;
import com.bravebex.lockscreen.presentation.components.SearchSliderView;
import com.bravebex.lockscreen.presentation.components.SliderImageView;
import com.joom.lightsaber.Injector;
import configfetch.RemoteConfigFetcher;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.Unit;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import server.StubServer;

/** The lock screen as LockScreenActivity shows it: the first-run tutorial, the unlock swipe, the refresh timer. */
@RunWith(RobolectricTestRunner.class)
public class LockscreenFragmentTest {

    private static StubServer server;

    /**
     * Started once for the class and stopped after the last test, so every test shares it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(8089);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private Injector injector() {
        return ((IInjectorHolder) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /**
     * setup() runs the activity through its full lifecycle, and the settle lets the container
     * fragment appear before fragment() is called.
     */
    private LockScreenActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, LockScreenActivity.class).putExtra("KEY_WAS_AUTO_STARTED", true);
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static LockscreenFragment fragment(LockScreenActivity activity) {
        return (LockscreenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Forty rounds of idling plus a 25 ms sleep, about a second of real time, let other threads
     * post back to the main looper. An interrupt fails the test.
     */
    private static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Calling the success listener tests what a finished slide does, not the gesture. Any id that
     * is not a SearchSliderView must be a SliderImageView, or the cast throws.
     */
    private static void slide(LockScreenActivity activity, int sliderId) {
        View slider = activity.findViewById(sliderId);
        if (slider instanceof SearchSliderView) {
            ((SearchSliderView) slider).getOnSlideSuccessListener().invoke();
        } else {
            ((SliderImageView) slider).getOnSlideSuccessListener().invoke();
        }
        settle();
    }

    private static String tutorialText(LockScreenActivity activity) {
        return ((TextView) activity.findViewById(R.id.tutorialTextView)).getText().toString();
    }

    @Test
    public void firstRunWalksTheTutorialAndMarksItDone() {
        // Overlay drawing is denied, so the swipe-up step reaches the permission dialog.
        ShadowSettings.setCanDrawOverlays(false);
        LockScreenActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tutorialContainer).getVisibility());
        assertEquals(activity.getString(R.string.lockscreen_tutorial_swipe_right), tutorialText(activity));

        // Only the swipe the screen asks for moves the tutorial on.
        slide(activity, R.id.backgroundImageView);
        assertEquals(activity.getString(R.string.lockscreen_tutorial_swipe_right), tutorialText(activity));
        // The order traced here is icon for right, background for left, and search bar for up.
        slide(activity, R.id.icon);
        assertEquals(activity.getString(R.string.lockscreen_tutorial_swipe_left), tutorialText(activity));
        slide(activity, R.id.backgroundImageView);
        assertEquals(activity.getString(R.string.lockscreen_tutorial_swipe_top), tutorialText(activity));

        // Without the overlay permission the next swipe asks for it.
        slide(activity, R.id.searchView);
        // Any DialogFragment among the fragments counts as the permission request, and the
        // activity stays open.
        boolean dialogShown = false;
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            dialogShown |= shown instanceof DialogFragment;
        }
        assertTrue(dialogShown);
        assertFalse(activity.isFinishing());

        // The last step by touch: the search bar follows the finger up, a drag short of the threshold
        // (a twelfth of the screen) does nothing, and it is back in place when the tutorial ends.
        SearchSliderView search = activity.findViewById(R.id.searchView);
        // The starting Y, compared at the end once the bar has been put back.
        float restY = search.getY();
        // 36 px up stays visible and 60 px hides the tutorial, so the threshold lies above 36 px
        // and at most 60 px.
        drag(search, -36);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tutorialContainer).getVisibility());
        drag(search, -60);
        assertEquals(View.GONE, activity.findViewById(R.id.tutorialContainer).getVisibility());
        // Passing the threshold both hides the tutorial and stores it as complete.
        assertTrue(injector().getInstance(SettingsInteractor.class).getTutorialComplete().blockingGet());
        assertEquals(restY, search.getY(), 0.5f);

        // With the tutorial done, the icon slide unlocks and finishes the activity.
        slide(activity, R.id.icon);
        assertTrue(activity.isFinishing());
    }

    /**
     * Touches 5 px inside the view's top-left corner, moves in two steps of half dy each, then
     * lifts at the full dy. All events share one timestamp.
     */
    private static void drag(View view, float dy) {
        float x = view.getX() + 5;
        float y = view.getY() + 5;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each move gets 50 ms of looper time before the next step.
        for (int step = 1; step <= 2; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y + dy * step / 2, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // y - 5 is the starting Y, so this holds only if the bar moved up while the finger was
        // down.
        assertTrue(view.getY() < y - 5);
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y + dy, 0));
        // 300 ms of looper time and then a settle run what the release posts, including putting
        // the bar back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
    }

    @Test
    public void aTapUnlocksNothingAndACancelledDragLeavesNoDirection() {
        LockScreenActivity activity = start();
        // A bottom_to_top slider tapped in place.
        boolean[] unlocked = {false};
        // Built with no attributes, so it takes its default settings.
        SliderImageView upSlider = new SliderImageView(activity, null);
        upSlider.setOnSlideSuccessListener(() -> {
            unlocked[0] = true;
            return Unit.INSTANCE;
        });
        // Down and up at the same point cover no distance, so the listener must not fire.
        upSlider.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        upSlider.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10, 10));
        assertFalse(unlocked[0]);

        // A horizontal drag that a parent cancels; the next drag goes up.
        List<String> calls = new ArrayList<>();
        // After the activity, the next five arguments are null. Only the right, left and vertical
        // callbacks are recorded.
        GestureHandler gestures = new GestureHandler(activity, null, null, null, null, null,
                e -> record(calls, "right"), e -> record(calls, "left"), e -> record(calls, "vertical"));
        View root = fragment(activity).requireView();
        gestures.onTouch(root, event(MotionEvent.ACTION_DOWN, 100, 200));
        // A 60 px drag to the right, followed by a cancel.
        gestures.onTouch(root, event(MotionEvent.ACTION_MOVE, 160, 200));
        gestures.onTouch(root, event(MotionEvent.ACTION_CANCEL, 160, 200));
        gestures.onTouch(root, event(MotionEvent.ACTION_DOWN, 100, 200));
        // Drops anything the first drag reported, so only the second drag counts.
        calls.clear();
        // 60 px straight up from the new down gives only the vertical callback. This shows the
        // cancelled right drag left no direction behind.
        gestures.onTouch(root, event(MotionEvent.ACTION_MOVE, 100, 140));
        assertEquals(List.of("vertical"), calls);
    }

    private static MotionEvent event(int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        return MotionEvent.obtain(time, time, action, x, y, 0);
    }

    private static Unit record(List<String> calls, String call) {
        calls.add(call);
        return Unit.INSTANCE;
    }

    @Test
    public void aZeroRotationTimeoutKeepsTheContentInPlace() {
        RemoteConfigFetcher config = injector().getInstance(RemoteConfigFetcher.class);
        // Sets a zero timeout as the remote-config default before the screen starts.
        config.setDefaults(Collections.singletonMap("rotate_lockscreen_content_timeout", 0L));
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver are collected instead of thrown, so the last check can see
        // them.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            injector().getInstance(SettingsInteractor.class).setTutorialComplete().blockingAwait();
            start();
            Counter counter = injector().getInstance(Counter.class);
            long ticks = counter.getCount();
            // 65 s of looper time pass with no change in the count and no collected errors.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
            assertEquals(ticks, counter.getCount());
            assertEquals(List.of(), crashes);
        } finally {
            // Restores RxJava's handlers and clears the config defaults even if an assertion
            // failed.
            RxJavaPlugins.reset();
            config.setDefaults(Collections.emptyMap());
        }
    }

    @Test
    public void laterRunShowsTheScreenAtOnceAndASwipeUnlocks() {
        // With the tutorial stored as complete, the screen starts without it.
        injector().getInstance(SettingsInteractor.class).setTutorialComplete().blockingAwait();
        LockScreenActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.tutorialContainer).getVisibility());
        assertFalse(activity.isFinishing());

        slide(activity, R.id.icon);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pausedRefreshTimerResumesAsOneTimer() {
        // Set before start so the screen is created with this default.
        injector().getInstance(RemoteConfigFetcher.class).setDefaults(Collections.singletonMap("lockscreen_ads_count", 1000L));
        injector().getInstance(SettingsInteractor.class).setTutorialComplete().blockingAwait();
        LockScreenActivity activity = start();
        LockscreenPresenter presenter = fragment(activity).presenter;
        Counter counter = injector().getInstance(Counter.class);
        long ticks = counter.getCount();

        // While paused, 65 s pass without a tick.
        presenter.pauseRefreshTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals(ticks, counter.getCount());

        // After resume there is one tick within 31 s and a second one 30 s later. A second running
        // timer would have added ticks in the same windows.
        presenter.resumeRefreshTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(ticks + 1, counter.getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(ticks + 2, counter.getCount());
    }
}
