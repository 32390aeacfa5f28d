/*
 * Loads content-card items through LocaleResourcesLoader from the app's injector, with a stub
 * server on port 8089. A load for a language returns one item's title. With the server stopped,
 * stored items of that language are served in order, each once, until none is left. Saving a new
 * item through LockScreenResourceRepository with the app's DAO makes an item available again.
 */
package repository;

import static org.junit.Assert.assertEquals;

import androidx.room.EmptyResultSetException;

import app.android.util.ViewUtils;
import app.entity.ItemState;
import app.lockscreen.data.LockScreenResourceRepository;
import app.lockscreen2.LockScreenResourceDao;
import applist.LocaleResourcesLoader;
import com.bravebex.evry.MainApp;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StubServer;

/** The content card: items served for the device language, kept in Room, each unwatched one shown once. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenDataRepositoryTest {
    private static final String FIRST = "Five small habits for a calmer morning";
    private static final String SECOND = "How to keep your phone battery healthy";
    private static final String THIRD = "The best city parks for a weekend walk";
    private static final String FOURTH = "A new item";

    /**
     * The first test expects the server's first item for this tag, which is built from the default
     * locale.
     */
    private final String device = ViewUtils.toLanguageTag(Locale.getDefault());
    private StubServer server;
    private LocaleResourcesLoader loader;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start(8089);
        loader = ((MainApp) RuntimeEnvironment.getApplication()).getAppComponent().getInstance(LocaleResourcesLoader.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Off the main thread, as the lock screen presenter subscribes (the app's Room database refuses the main thread). */
    private String load(String language) {
        // Blocks until the loaded item arrives, and only its title is compared.
        return loader.loadResources(language).subscribeOn(Schedulers.io()).blockingGet().getTitle();
    }

    @Test
    public void servesTheItemOfTheDeviceLanguage() {
        assertEquals(FIRST, load(device));
    }

    @Test
    public void withTheServerDownOnlyUnwatchedStoredItemsOfTheLanguageComeEachOnce() {
        // This load, made while the server is up, stores the language's items before the server is
        // stopped.
        load(device);
        server.stop();

        // FIRST comes back again, so the item returned by the online load was not counted as
        // shown; after it, SECOND and THIRD follow in order.
        assertEquals(FIRST, load(device));
        assertEquals(SECOND, load(device));
        assertEquals(THIRD, load(device));
        // With all three shown, the query finds nothing and fails with Room's
        // EmptyResultSetException.
        loader.loadResources(device).subscribeOn(Schedulers.io()).test().awaitDone(5, TimeUnit.SECONDS)
                .assertError(EmptyResultSetException.class);
        // "de-DE" has nothing stored, so the error is the failed network call's IOException rather
        // than Room's empty result.
        loader.loadResources("de-DE").subscribeOn(Schedulers.io()).test().awaitDone(5, TimeUnit.SECONDS)
                .assertError(IOException.class);

        // An item stored under a new id is there to be shown.
        LockScreenResourceDao dao = ((MainApp) RuntimeEnvironment.getApplication()).getAppComponent().getInstance(LockScreenResourceDao.class);
        // Saved on an io thread for the same reason that load subscribes there.
        Completable.fromAction(() -> new LockScreenResourceRepository(dao).saveResource(new ItemState("99", FOURTH, "", "", false, false)))
                .subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(FOURTH, load(device));
    }
}
