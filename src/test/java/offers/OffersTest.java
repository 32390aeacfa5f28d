/*
 * Exercises the lock-screen offer flow against a stub server on port 8089.
 * OffersInteractor.getOffer loads the offer list from the server and picks the offer whose id is
 * the banner placement's key; within a day of the stored update time it reads the stored list
 * instead. A second test builds LockScreenActivity and waits for the banner view to load. A third
 * checks TimeTracker's cooldown for each key.
 */
package offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.lockscreen.settings.SettingsInteractor;
import com.bravebex.evry.MainApp;
import com.bravebex.evry.presentation.lockscreen.LockScreenActivity;
import com.bravebex.extension.lockscreen.R;
import com.bravebex.money.mediation.banners.RecycledMopubBannerLayout;
import com.joom.lightsaber.Injector;
import com.mopub.mobileads.MoPubView;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import offers.model.AdEvent;
import offers.model.Offer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StubServer;
import tracking.TimeTracker;

/** The lock-screen offer: loaded once a day, chosen by placement, shown as a banner, held back in its cooldown. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    private final Injector injector = ((MainApp) RuntimeEnvironment.getApplication()).getAppComponent();
    private final SettingsInteractor settings = injector.getInstance(SettingsInteractor.class);
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        // A new server is started for each test and stopped in tearDown, so port 8089 is free when
        // the next test starts.
        server = StubServer.start(8089);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Off the main thread, as the lock screen presenter subscribes (the app's Room database refuses the main thread). */
    private Single<Offer> source() {
        return injector.getInstance(OffersInteractor.class).getOffer().subscribeOn(Schedulers.io());
    }

    @Test
    public void offersAreLoadedAtMostOnceADayAndChosenByPlacement() {
        Offer offer = source().blockingGet();
        assertEquals(AdPlacement.LockscreenBanner.INSTANCE.getKey(), offer.getOfferId());
        assertEquals("lockscreen-banner-unit", offer.getAdUnit().getUnitId());

        // With the server stopped, the same unit id still comes back, so the list loaded above was
        // kept and is read within the day.
        server.stop();
        assertEquals("lockscreen-banner-unit", source().blockingGet().getAdUnit().getUnitId());
        // Within the day the stored list is read: without an offer for the placement the source fails.
        Completable.fromAction(() -> injector.getInstance(OfferLocalDataSource.class).saveOffers(Collections.singletonList(
                new app.offer.Offer("bravebex-daily-bonus", "Daily bonus", "", "", 10, false, false, null, null, false))))
                .subscribeOn(Schedulers.io()).blockingAwait();
        // The saved list holds only an offer with another id, so nothing matches the banner
        // placement and the Single fails with NoSuchElementException. awaitDone waits up to five
        // seconds for the io thread.
        source().test().awaitDone(5, TimeUnit.SECONDS).assertError(NoSuchElementException.class);

        // The update time is in seconds: now minus 86401 is one second more than a day ago, so the
        // next call goes back to the stopped server and fails with IOException.
        settings.setLockscreenOffersUpdateTime(System.currentTimeMillis() / 1000 - 86401);
        source().test().awaitDone(5, TimeUnit.SECONDS).assertError(IOException.class);
    }

    @Test
    public void theLockScreenShowsTheBannerOfTheOfferAndItReportsItsEvents() throws InterruptedException {
        // blockingAwait ensures the tutorial flag is stored before the activity below is built.
        settings.setTutorialComplete().blockingAwait();
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LockScreenActivity.class).putExtra("KEY_WAS_AUTO_STARTED", true)).setup().get();
        RecycledMopubBannerLayout layout = activity.findViewById(R.id.bannerContainer);
        // The screen's own listener (its presenter) still gets each event; the banner comes with a refresh tick.
        Function1<AdEvent, Unit> screen = layout.getOnAdActionListener();
        List<AdEvent> events = new ArrayList<>();
        layout.setOnAdActionListener(event -> {
            events.add(event);
            return screen.invoke(event);
        });
        // Runs up to 40 rounds, each moving the main looper's clock on by one second and sleeping
        // 25 ms so background threads can post back. The loop stops as soon as the first child is
        // a MoPubView.
        for (int i = 0; i < 40 && !(layout.getChildAt(0) instanceof MoPubView); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(25);
        }

        assertTrue(layout.getChildAt(0) instanceof MoPubView);
        layout.getChildAt(0).performClick();
        // The events arrive in order: the load reported when the banner arrived, then the click
        // just performed.
        assertEquals(List.of(AdEvent.LoadEvent.INSTANCE, AdEvent.ClickEvent.INSTANCE), events);
    }

    @Test
    public void aShownBannerIsHeldBackDuringItsCooldown() {
        TimeTracker tracker = injector.getInstance(TimeTracker.class);
        long now = System.currentTimeMillis();

        tracker.markAdShown("offer", now);
        // Marked as shown just now, "offer" has not passed its 60000 ms cooldown. "other" was
        // never marked, so its cooldown counts as elapsed.
        assertFalse(tracker.isCooldownElapsed("offer", 60000));
        assertTrue(tracker.isCooldownElapsed("other", 60000));

        // Marking it shown 60000 ms before now means at least the full cooldown has passed by the
        // time of the check, so it counts as elapsed.
        tracker.markAdShown("offer", now - 60000);
        assertTrue(tracker.isCooldownElapsed("offer", 60000));
    }
}
