/*
 * Checks the custom-tabs client against a fake browser service under Robolectric. The fake is
 * registered as the binder for the browser's service intent, and bindCustomTabsService binds
 * through a CustomTabsServiceConnection. Once the main looper runs, the client handed to the
 * connection forwards warmup and newSession to the fake, which records each call in order.
 */
package customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomTabsClientTest {

    @Test
    public void bindsThroughTheConnectionAndTalksToTheService() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        // Default gives a do-nothing body for every method, so only the two methods the test calls
        // are overridden, and each one logs its call.
        ICustomTabsService service = new ICustomTabsService.Default() {
            @Override
            public boolean warmup(long flags) {
                calls.add("warmup " + flags);
                return true;
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) {
                calls.add("newSession");
                // Answers true only for a non-null callback, so a non-null session after passing
                // null shows that the client sends a callback of its own.
                return callback != null;
            }
        };
        Binder binder = new Binder();
        // attachInterface with the service's descriptor makes queryLocalInterface hand back the
        // fake itself, so the client's calls reach it directly without parceling.
        binder.attachInterface(service, "android.support.customtabs.ICustomTabsService");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.TabsService");
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService").setPackage("org.example.browser");
        // Any bindService call whose intent equals this one, with the same action and package, is
        // answered with the browser component and this binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, browser, binder);

        // One-element arrays let the anonymous connection store what it receives, since captured
        // locals must be effectively final.
        CustomTabsClient[] connected = new CustomTabsClient[1];
        ComponentName[] names = new ComponentName[1];
        boolean bound = CustomTabsClient.bindCustomTabsService(app, "org.example.browser", new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                names[0] = name;
                connected[0] = client;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
        // The connection callback is posted to the main looper; without idling, names and
        // connected would still be empty at the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(bound);
        assertEquals(browser, names[0]);
        assertTrue(connected[0].warmup(3));
        assertNotNull(connected[0].newSession(null));
        assertEquals(List.of("warmup 3", "newSession"), calls);
    }
}
