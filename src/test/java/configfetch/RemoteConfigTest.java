/*
 * Reads remote-config values through the fetcher taken from the app's injector and checks them
 * against the app's built-in defaults. It then sets one key with setDefaults and expects the other
 * keys to keep their defaults. It also expects the config provider from the same injector to see
 * the new value.
 */
package configfetch;

import static org.junit.Assert.assertEquals;

import com.bravebex.evry.MainApp;
import com.joom.lightsaber.Injector;

import config.ConfigProvider;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lock screen's remote-config values (fetcher and config provider from the app's injector): the app's defaults, and values set through the fetcher. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * Taken from the running MainApp for each test instance, so the fetcher and the provider below
     * both come from the app's own object graph.
     */
    private final Injector injector = ((MainApp) RuntimeEnvironment.getApplication()).getAppComponent();
    private final RemoteConfigFetcher fetcher = injector.getInstance(RemoteConfigFetcher.class);

    @After
    public void tearDown() {
        // The fetcher is given an empty map after every test, because the second test changes one
        // of its defaults.
        fetcher.setDefaults(Collections.emptyMap());
    }

    @Test
    public void gettersGiveTheAppsDefaults() {
        assertEquals(5L, fetcher.getLong("lockscreen_ads_count"));
        assertEquals(30L, fetcher.getLong("rotate_lockscreen_content_timeout"));
        assertEquals(60000L, fetcher.getLong("lock_screen_mopub_respect_time"));
        assertEquals(86400000L, fetcher.getLong("time_interval_for_offers_update"));
    }

    @Test
    public void valuesSetThroughTheFetcherReplaceOnlyTheirOwnDefaults() {
        fetcher.setDefaults(Collections.singletonMap("lockscreen_ads_count", 3L));

        assertEquals(3L, fetcher.getLong("lockscreen_ads_count"));
        assertEquals(30L, fetcher.getLong("rotate_lockscreen_content_timeout"));
        // The provider also reports 3, so a value set through the fetcher is the value the
        // provider reads.
        assertEquals(3L, injector.getInstance(ConfigProvider.class).getLong("lockscreen_ads_count"));
    }
}
