package repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;

import api.LockScreenApi;
import app.entity.ItemState;
import app.lockscreen.data.LockScreenResourceRepository;
import applist.LocaleResourcesLoader;
import applist.LocalizedResourcesLoader;
import com.bravebex.evry.local.BraveBexDatabase;
import com.bravebex.extension.lockscreen.R;
import java.io.IOException;
import java.util.Arrays;
import lockscreenpreference.LockScreenPreferenceImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import server.StubServer;
import sources.SourceItemsRepository;

/** The content card: items served for the device language, kept in Room, each unwatched one shown once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LockScreenDataRepositoryTest {
    private static final String FIRST = "Five small habits for a calmer morning";
    private static final String SECOND = "How to keep your phone battery healthy";

    private StubServer server;
    private BraveBexDatabase database;
    private LocaleResourcesLoader loader;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start(8089);
        Context context = RuntimeEnvironment.getApplication();
        database = Room.inMemoryDatabaseBuilder(context, BraveBexDatabase.class).allowMainThreadQueries().build();
        LockScreenApi api = new Retrofit.Builder().baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(LockScreenApi.class);
        loader = new LocalizedResourcesLoader(new LockScreenDataRepository(new LockScreenResourceRepository(database.lockScreenDao()),
                new SourceItemsRepository(api), new LockScreenPreferenceImpl(context)));
    }

    @After
    public void tearDown() {
        server.stop();
        database.close();
    }

    @Test
    public void servesTheItemOfTheDeviceLanguage() {
        assertEquals(FIRST, loader.loadResources2("en-US").blockingGet().getTitle());
    }

    @Test
    public void withTheServerDownTheStoredItemsComeEachOnce() {
        loader.loadResources2("en-US").blockingGet();
        server.stop();

        assertEquals(FIRST, loader.loadResources2("en-US").blockingGet().getTitle());
        assertEquals(SECOND, loader.loadResources2("en-US").blockingGet().getTitle());
    }

    @Test
    public void withTheServerDownItemsOfAnotherLanguageAreNotShown() {
        loader.loadResources2("en-US").blockingGet();
        server.stop();

        loader.loadResources2("de-DE").test().assertError(IOException.class);
    }

    @Test
    public void onlyUnwatchedItemsAreRead() {
        LockScreenResourceRepository repository = new LockScreenResourceRepository(database.lockScreenDao());
        repository.replaceResources(Arrays.asList(new ItemState("2", "watched", "u2", "p2", false, true),
                new ItemState("1", "unwatched", "u1", "p1", false, false))).blockingAwait();

        assertEquals("unwatched", repository.observeFirstUnwatched(true).blockingGet().getTitle());
        repository.observeFirstUnwatched(true).test().assertError(EmptyResultSetException.class);
    }
}
