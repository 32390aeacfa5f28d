/*
 * Runs the lock screen's location and weather sources from the app's own injector against
 * Robolectric shadows and a stub server. setUp enables the shadow network provider, routes
 * RxJava's computation scheduler to a TestScheduler and starts the server, and tearDown undoes
 * both. Location requests go through requestLocation, which subscribes and idles the main looper
 * once. The timeout test moves the TestScheduler by hand. The other tests cover the permission
 * prompt on the lock screen, the storage check forced to API 23, and the settings resolution
 * offered when location is off.
 */
package app.location.fused;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import app.android.util.PermissionHelper;
import applist.WeatherSource;
import com.bravebex.evry.MainApp;
import com.bravebex.evry.presentation.lockscreen.LockScreenActivity;
import com.bravebex.extension.lockscreen.R;
import com.bravebex.money.model.LocationErrorType;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import offers.model.LocationState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;
import server.StubServer;
import sources2.LocationSource;

/** The lock screen's location -> weather chain from the app's injector: the LocationSource, then the WeatherSource (stub server). */
@RunWith(RobolectricTestRunner.class)
public class LocationWeatherTest {
    private Application app;
    private ShadowLocationManager locationManager;
    private final TestScheduler timer = new TestScheduler();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        locationManager = shadowOf((LocationManager) app.getSystemService(app.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Every computation-scheduler timer now waits for advanceTimeBy instead of wall time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        server = StubServer.start(8089);
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers so the TestScheduler does not carry into later
        // tests.
        RxJavaPlugins.reset();
        server.stop();
    }

    private TestObserver<LocationState> requestLocation() {
        TestObserver<LocationState> observer = ((MainApp) app).getAppComponent().getInstance(LocationSource.class).getLocation().test();
        // Runs what the source posted to the main thread. Anything waiting on the TestScheduler
        // still waits.
        shadowOf(Looper.getMainLooper()).idle();
        return observer;
    }

    @Test
    public void grantedPermissionAndLocationGiveTheServersTemperatureForThatPlace() throws Exception {
        String[] permissions = PermissionHelper.INSTANCE.getLocationPermissions();
        // The shadow starts with these permissions missing, so the grant below is the change under
        // test.
        assertFalse(PermissionHelper.INSTANCE.hasAllPermissions(app, permissions));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(PermissionHelper.INSTANCE.hasAllPermissions(app, permissions));

        Location paris = new Location(LocationManager.NETWORK_PROVIDER);
        paris.setLatitude(48.8566);
        paris.setLongitude(2.3522);
        paris.setTime(System.currentTimeMillis());
        locationManager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, paris);

        // Exactly one state is expected from the last known location, with the latitude passed
        // through exactly (delta 0).
        LocationState state = requestLocation().assertValueCount(1).values().get(0);
        assertEquals(48.8566, state.getLocation().getLatitude(), 0);

        // Uses the state's coordinates and the units string from resources. 14.2 is the
        // temperature the test expects from the stub server for this request.
        double temperature = ((MainApp) app).getAppComponent().getInstance(WeatherSource.class).fetchWeather(
                state.getLocation().getLatitude(), state.getLocation().getLongitude(),
                app.getString(R.string.lockscreen_temperature_units)).blockingFirst();
        assertEquals(14.2, temperature, 0);
    }

    @Test
    public void withoutPermissionTheLockScreenAsksForIt() {
        Activity activity = Robolectric.buildActivity(LockScreenActivity.class,
                new Intent(app, LockScreenActivity.class).putExtra("KEY_WAS_AUTO_STARTED", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.action_button_progress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The arrays are compared as lists, so the requested permissions must match in the same
        // order.
        assertEquals(java.util.Arrays.asList(PermissionHelper.INSTANCE.getLocationPermissions()),
                java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void fromApi23StorageWriteCountsOnlyWhenGranted() {
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK_INT so the check runs as on API 23. The finally puts the real value back even
        // if the assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            assertFalse(PermissionHelper.INSTANCE.hasAllPermissions(app, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void locationOffOffersTheSettingsResolution() throws Exception {
        locationManager.setLocationEnabled(false);

        // With location services off, the one emitted state carries the services-off error.
        LocationState state = requestLocation().assertValueCount(1).values().get(0);
        assertEquals(LocationErrorType.LocationServicesTurnedOff, state.getLocationError());

        Activity activity = Robolectric.buildActivity(LockScreenActivity.class,
                new Intent(app, LockScreenActivity.class).putExtra("KEY_WAS_AUTO_STARTED", true)).setup().get();
        // The request code is not checked afterwards. The shadow records the IntentSender, and
        // sending it starts the settings screen checked below.
        state.getStatus().startResolutionForResult(activity, 199);
        shadowOf(activity).getLastIntentSenderRequest().send();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void noFixGivesTheLocationErrorAfterTheTimeout() {
        // Permissions are granted but no last known location is set, so the timeout is the only
        // way a state arrives.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TestObserver<LocationState> observer = requestLocation();
        // Nothing has arrived at 2900 ms and the timeout state has at 3000 ms. That places the
        // timeout above 2900 ms and at most 3000 ms of scheduler time.
        timer.advanceTimeBy(2900, TimeUnit.MILLISECONDS);
        observer.assertNoValues();
        timer.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        observer.assertValue(state -> state.getLocation() == null && state.getLocationError() == LocationErrorType.Timeout);
    }
}
