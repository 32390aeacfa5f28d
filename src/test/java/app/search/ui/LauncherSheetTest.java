/*
 * Exercises the launcher bottom sheet inside a Robolectric-run lock screen activity. setUp starts
 * a stub server, registers the main app's content provider and installs the main app plus three
 * example apps with launcher intent filters. Each test builds the lock screen with or without
 * usage access, then opens the sheet either through the slider's success listener or through the
 * injected router. It drives the sheet with typed text and row clicks, and settle drains the main
 * looper between steps. Assertions read the adapter's app list, filtered to the example packages,
 * and the next activity started on the shadow application.
 */
package app.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.*;
import android.content.pm.*;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.data.AppLauncherData;
import app.lockscreen.settings.SettingsInteractor;
import app.screen.LauncherBottomSheetScreen;
import com.bravebex.evry.MainApp;
import com.bravebex.evry.presentation.lockscreen.LockScreenActivity;
import com.bravebex.extension.lockscreen.R;
import com.bravebex.lockscreen.presentation.components.SearchSliderView;
import com.bravebex.lockscreen.presentation.launcher.LauncherSearchToolbar;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.locks.LockSupport;
import java.util.stream.Collectors;
import mainapp.MainAppActivity;
import mainapp.MainAppContentProvider;
import navigation.LockScreenRouter;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;
import org.robolectric.util.ReflectionHelpers;
import search.SearchEngine;
import server.StubServer;

/** The launcher sheet as the lock screen opens it: over the installed apps, the main app's engine and the sort-apps dialog. */
@RunWith(RobolectricTestRunner.class)
public class LauncherSheetTest {
    /**
     * Cast to MainApp because lockScreen and openThroughRouter reach the app's injector through
     * getAppComponent; any other application class would make this cast throw.
     */
    private final MainApp app = (MainApp) RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The port is fixed, so the server has to be stopped in tearDown before the next test
        // starts another one on it.
        server = StubServer.start(8089);
        // Registered under its declared authority so content resolvers in the activity under test
        // can reach it; the static searchEngine field it holds is reset in tearDown.
        Robolectric.setupContentProvider(MainAppContentProvider.class, MainAppContentProvider.AUTHORITY);
        // The main app's package, with MainAppActivity as its launch activity; the web search test
        // expects this exact component to be started.
        install("com.bravebex.mobile", "Bravebex", MainAppActivity.class.getName());
        // Package names are com.example. plus the lowercased label, so Maps becomes
        // com.example.maps; appsShown keeps only this prefix, which keeps the main app's own row
        // out of the label assertions.
        for (String label : new String[]{"Chrome", "Calendar", "Maps"}) {
            install("com.example." + label.toLowerCase(), label, "Main");
        }
    }

    @After
    public void tearDown() {
        server.stop();
        // searchEngine is static, so without this reset the duckduckgo value set by
        // webSearchUsesTheMainAppsEngine would carry into later tests in the same JVM.
        MainAppContentProvider.searchEngine = "google";
    }

    /**
     * Makes a package look launchable to the shadow package manager. It needs three things: a
     * package record with its label, an activity component, and a MAIN/LAUNCHER intent filter on
     * that activity, which is what queries for launcher activities match.
     */
    private void install(String packageName, String label, String activity) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, activity);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** The main app starts the lock screen (its tutorial done) with or without usage access granted. */
    private LockScreenActivity lockScreen(boolean usageAccess) {
        // Usage access is the GET_USAGE_STATS app-op for this uid and package; MODE_IGNORED stands
        // for not granted, which the sort-apps dialog test relies on.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                app.getPackageName(), usageAccess ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        // blockingAwait stores the tutorial flag before the activity is built, so the activity
        // sees the tutorial as complete from its first lifecycle call.
        app.getAppComponent().getInstance(SettingsInteractor.class).setTutorialComplete().blockingAwait();
        // The same extra the screen-off path sets, as LockScreenSwitchTest checks.
        Intent intent = new Intent(app, LockScreenActivity.class).putExtra("KEY_WAS_AUTO_STARTED", true);
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
        // setup() runs create through resume; settle then lets posted work and background results
        // reach the main thread before the activity is returned.
        settle();
        return activity;
    }

    /** The lock screen's own slide-up opens the sheet. */
    private LauncherFragment slideUp(LockScreenActivity activity) {
        ((SearchSliderView) activity.findViewById(R.id.searchView)).getOnSlideSuccessListener().invoke();
        return sheet(activity);
    }

    /** The router from the injector opens it in the lock screen's activity. */
    private LauncherFragment openThroughRouter(LockScreenActivity activity) {
        app.getAppComponent().getInstance(LockScreenRouter.class).navigateTo(new LauncherBottomSheetScreen(UUID.randomUUID().toString()));
        return sheet(activity);
    }

    private static LauncherFragment sheet(LockScreenActivity activity) {
        settle();
        // Both ways of opening end here: the sheet is found by this tag, so null means it never
        // opened. settle runs first so the fragment transaction has committed.
        return (LauncherFragment) activity.getSupportFragmentManager().findFragmentByTag("BravebexLauncherBottomSheetFragment");
    }

    /**
     * Forty rounds, each advancing the paused main looper by 20 ms and then sleeping 25 ms of real
     * time: about 800 ms of looper clock and one second of wall time. The sleeps give background
     * threads time to post results, which the next idle then runs.
     */
    private static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            LockSupport.parkNanos(25_000_000);
        }
    }

    /**
     * setText fires the field's text watchers just as typing would; settle then waits for the
     * filtered list to reach the adapter.
     */
    private static void type(LauncherFragment sheet, String text) {
        ((EditText) sheet.requireView().findViewById(R.id.searchEditText)).setText(text);
        settle();
    }

    private static List<AppLauncherData> appsShown(LauncherFragment sheet) {
        // Keeps adapter order but drops every package outside com.example., so the main app and
        // other launcher entries never appear in the expected lists.
        return sheet.getAdapter().getApps().stream().filter(data -> data.getPackageName().startsWith("com.example.")).collect(Collectors.toList());
    }

    private static List<String> labelsShown(LauncherFragment sheet) {
        return appsShown(sheet).stream().map(AppLauncherData::getLabel).collect(Collectors.toList());
    }

    private static View row(LauncherFragment sheet, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // throws if the requested row is off screen.
        return ((RecyclerView) sheet.requireView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void typingFiltersAppsIgnoringCaseAndTappingOneLaunchesIt() {
        LauncherFragment sheet = openThroughRouter(lockScreen(true));
        // The search spinner turns from its first frame while a query runs, and stops when the results hide it.
        LauncherSearchToolbar toolbar = sheet.requireView().findViewById(R.id.searchToolbarView);
        View spinner = toolbar.findViewById(R.id.searchProgressBar);
        // The spinner's drawable is read by reflection from a field named drawable. Drawing once
        // onto a throwaway 24 by 24 bitmap puts the view through a draw pass before isRunning is
        // checked.
        toolbar.showProgress();
        spinner.draw(new Canvas(Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)));
        Animatable turning = ReflectionHelpers.getField(spinner, "drawable");
        assertTrue(turning.isRunning());
        toolbar.hideProgress();
        assertFalse(turning.isRunning());

        // Against Chrome, Calendar and Maps, only Chrome contains ch when case is ignored;
        // Calendar has a c but no h after it.
        type(sheet, "CH");
        assertEquals(List.of("Chrome"), labelsShown(sheet));

        // The click needs the adapter position, not the index in the filtered list, because the
        // adapter can hold other rows before Chrome.
        int chrome = sheet.getAdapter().getApps().indexOf(appsShown(sheet).get(0));
        row(sheet, chrome).performClick();
        // The launch targets the package and activity name that install registered, Main here.
        assertEquals(new ComponentName("com.example.chrome", "Main"), shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void withUsageAccessAppsComeMostUsedFirst() {
        // Maps gets 9 ms in the foreground, Chrome 1 ms and Calendar none, so most-used order is
        // Maps, Chrome, Calendar. Both entries span the last second up to now.
        long now = System.currentTimeMillis();
        for (String app : new String[]{"maps", "chrome"}) {
            shadowOf(this.app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                    UsageStatsBuilder.newBuilder().setPackageName("com.example." + app).setFirstTimeStamp(now - 1000)
                            .setLastTimeStamp(now).setTotalTimeInForeground(app.equals("maps") ? 9 : 1).setLastTimeUsed(now).build());
        }
        LauncherFragment sheet = slideUp(lockScreen(true));
        assertEquals(List.of("Maps", "Chrome", "Calendar"), labelsShown(sheet));
        sheet.setSortByUsage(false); // what the sheet does without usage access: by name
        settle();
        // By name the order is alphabetical: Calendar, Chrome, Maps.
        assertEquals(List.of("Calendar", "Chrome", "Maps"), labelsShown(sheet));
    }

    @Test
    public void webSearchUsesTheMainAppsEngine() {
        // Set before the lock screen starts, so the sheet's hint and its web search see this
        // engine.
        MainAppContentProvider.searchEngine = "duckduckgo";
        LauncherFragment sheet = slideUp(lockScreen(true));
        // The hint is the formatted apps-or-engine string with the engine's title resource filled
        // in.
        assertEquals(app.getString(R.string.lockscreen_search_apps_or_search_engines, app.getString(SearchEngine.DuckDuckGoEngine.INSTANCE.getTitleResId())),
                ((EditText) sheet.requireView().findViewById(R.id.searchEditText)).getHint().toString());
        // The surrounding spaces are trimmed and the inner space becomes a plus, giving
        // q=cute+cats in the URL asserted below.
        type(sheet, " cute cats ");
        // The web search row sits right after the last app, at position getApps().size().
        row(sheet, sheet.getAdapter().getApps().size()).findViewById(R.id.searchInBrowserButton).performClick();
        Intent mainApp = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("com.bravebex.mobile", MainAppActivity.class.getName()), mainApp.getComponent());
        // The URL reaches the main app as the FIELD_URL extra, not as the intent's data.
        assertEquals("https://duckduckgo.com/?q=cute+cats", mainApp.getStringExtra("FIELD_URL"));
    }

    @Test
    public void sortAppsDialogAnswerDecidesWhetherUsageAccessSettingsOpen() {
        // Without usage access, the slide-up also shows the sort-apps dialog.
        LockScreenActivity activity = lockScreen(false);
        slideUp(activity);
        DialogFragment dismissed = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SortAppsDialogFragment");
        // Declining starts no activity, so getNextStartedActivity returns null.
        dismissed.requireDialog().findViewById(R.id.negativeButton).performClick();
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // A second open through the router shows the dialog again, so declining once does not stop
        // it from appearing on the next open.
        openThroughRouter(activity);
        DialogFragment confirmed = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SortAppsDialogFragment");
        confirmed.requireDialog().findViewById(R.id.positiveButton).performClick();
        settle();
        // Confirming opens the system usage-access settings, identified by the intent action.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
