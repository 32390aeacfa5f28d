package offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import app.extensions.PreferencesKt;
import app.lockscreen.settings.LockscreenLocalDataSource;
import app.lockscreen.settings.SettingsInteractor;
import app.lockscreen.settings.SettingsRepository;
import app.offers.OffersApi;
import com.bravebex.evry.local.BraveBexDatabase;
import com.bravebex.extension.lockscreen.R;
import com.bravebex.money.mediation.banners.RecycledMopubBannerLayout;
import com.mopub.mobileads.MoPubView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Unit;
import offers.model.AdEvent;
import offers.model.Offer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import server.StubServer;
import time.DateNowProvider;
import tracking.TimeTracker;

/** The lock-screen offer: loaded once a day, chosen by placement, shown as a banner, held back in its cooldown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OffersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;
    private BraveBexDatabase database;
    private SettingsInteractor settings;
    private OffersInteractor interactor;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start(8089);
        database = Room.inMemoryDatabaseBuilder(context, BraveBexDatabase.class).allowMainThreadQueries().build();
        OffersApi api = new Retrofit.Builder().baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(OffersApi.class);
        settings = new SettingsInteractor(new SettingsRepository(new LockscreenLocalDataSource(context, () -> PreferencesKt.getPreferences(context))));
        interactor = new OffersInteractor(new OfferRepository(new OfferRemoteDataSource(api), new OfferLocalDataSource(database)), settings);
    }

    @After
    public void tearDown() {
        server.stop();
        database.close();
    }

    @Test
    public void offersAreLoadedAtMostOnceADay() {
        Offer offer = interactor.getSource().blockingGet();
        assertEquals(AdPlacement.LockscreenBanner.INSTANCE.getKey(), offer.getOfferId());
        assertEquals("lockscreen-banner-unit", offer.getAdUnit().getUnitId());

        server.stop();
        assertEquals("lockscreen-banner-unit", interactor.getSource().blockingGet().getAdUnit().getUnitId());

        settings.setLockscreenOffersUpdateTime(System.currentTimeMillis() / 1000 - 86401);
        interactor.getSource().test().assertError(IOException.class);
    }

    @Test
    public void withoutAnOfferForThePlacementTheSourceFails() {
        new OfferLocalDataSource(database).saveOffers(Collections.singletonList(
                new app.offer.Offer("bravebex-daily-bonus", "Daily bonus", "", "", 10, false, false, null, null, false)));
        settings.setLockscreenOffersUpdateTime(System.currentTimeMillis() / 1000);

        interactor.getSource().test().assertError(NoSuchElementException.class);
    }

    @Test
    public void theBannerOfTheOfferShowsAndReportsItsEvents() {
        RecycledMopubBannerLayout layout = new RecycledMopubBannerLayout(context, Robolectric.buildAttributeSet().build());
        List<AdEvent> events = new ArrayList<>();
        layout.setOnAdActionListener(event -> {
            events.add(event);
            return Unit.INSTANCE;
        });

        layout.loadAd("lockscreen-banner-unit");
        assertTrue(layout.getChildAt(0) instanceof MoPubView);
        layout.getChildAt(0).performClick();

        assertEquals(List.of(AdEvent.LoadEvent.INSTANCE, AdEvent.ClickEvent.INSTANCE), events);
    }

    @Test
    public void aShownBannerIsHeldBackDuringItsCooldown() {
        TimeTracker tracker = new TimeTracker(context, new DateNowProvider(), null);
        long now = System.currentTimeMillis();

        tracker.markAdShown("offer", now);
        assertFalse(tracker.isCooldownElapsed("offer", 60000));
        assertTrue(tracker.isCooldownElapsed("other", 60000));

        tracker.markAdShown("offer", now - 60000);
        assertTrue(tracker.isCooldownElapsed("offer", 60000));
    }
}
