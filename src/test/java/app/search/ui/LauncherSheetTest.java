package app.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import app.appdata.MainAppDataProvider;
import app.data.AppLauncherData;
import app.screen.DialogPresenter;
import applist.AppListRepository;
import com.bravebex.evry.presentation.base.ErrorHandler;
import com.github.terrakok.cicerone.*;
import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.*;
import mainapp.MainAppContentProvider;
import navigation.FragmentScreen;
import navigation.LockScreenRouter;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;
import permissions.PermissionsInteractor;
import search.*;
import sortapps.SortAppsPresenter;
import threading.AppSchedulerProvider;

/** The launcher sheet's presenter over the installed apps, the main app's engine and the sort-apps dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LauncherSheetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LockScreenRouter router = new LockScreenRouter();
    private final ErrorHandler errorHandler = new ErrorHandler(router, app.getResources());
    private final AppListRepository apps = new AppListRepository(app);
    private final Map<String, Object> shown = new HashMap<>(); // view method -> last argument
    private final SearchView2 sheet = (SearchView2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{SearchView2.class},
            (proxy, method, args) -> method.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy)
                    : method.getName().equals("equals") ? (Object) (proxy == args[0]) : shown.put(method.getName(), args == null ? true : args[0]));

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.setupContentProvider(MainAppContentProvider.class, MainAppContentProvider.AUTHORITY);
        for (String label : new String[]{"Chrome", "Calendar", "Maps"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example." + label.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = label;
            shadowOf(app.getPackageManager()).installPackage(info);
            ComponentName main = new ComponentName(info.packageName, "Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private SearchPresenter presenter(boolean usageAccess) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                app.getPackageName(), usageAccess ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        AppSchedulerProvider schedulers = new AppSchedulerProvider();
        return new SearchPresenter(router, new DialogPresenter(router, schedulers), new SearchService(new SearchEngineRepository(
                new MainAppDataProvider(app))), new PermissionsInteractor(app), schedulers, apps, errorHandler);
    }

    @SuppressWarnings("unchecked")
    private List<AppLauncherData> appsShown() {
        List<AppLauncherData> list = new ArrayList<>((List<AppLauncherData>) shown.get("showAppsList"));
        list.removeIf(data -> !data.getPackageName().startsWith("com.example."));
        return list;
    }

    private List<String> labelsShown() {
        List<String> labels = new ArrayList<>();
        appsShown().forEach(data -> labels.add(data.getLabel()));
        return labels;
    }

    @Test
    public void typingFiltersAppsIgnoringCaseAndTappingOneLaunchesIt() {
        SearchPresenter presenter = presenter(true);
        presenter.attachView(sheet);
        apps.refreshAppList().blockingAwait();
        presenter.subscribeQueries(Observable.just("CH"));
        assertEquals(List.of("Chrome"), labelsShown());

        presenter.onItemClicked(appsShown().get(0));
        assertEquals(new ComponentName("com.example.chrome", "Main"), ((Intent) shown.get("launchIntent")).getComponent());
    }

    @Test
    public void withUsageAccessAppsComeMostUsedFirst() {
        long now = System.currentTimeMillis();
        for (String app : new String[]{"maps", "chrome"}) {
            shadowOf(this.app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                    UsageStatsBuilder.newBuilder().setPackageName("com.example." + app).setFirstTimeStamp(now - 1000)
                            .setLastTimeStamp(now).setTotalTimeInForeground(app.equals("maps") ? 9 : 1).setLastTimeUsed(now).build());
        }
        SearchPresenter presenter = presenter(true);
        presenter.subscribeView(sheet);
        presenter.setAnimateUpdates(true);
        assertEquals(List.of("Maps", "Chrome", "Calendar"), labelsShown());
        presenter.setAnimateUpdates(false); // without usage access: by name
        assertEquals(List.of("Calendar", "Chrome", "Maps"), labelsShown());
    }

    @Test
    public void webSearchUsesTheMainAppsEngine() {
        MainAppContentProvider.searchEngine = "duckduckgo";
        SearchPresenter presenter = presenter(true);
        presenter.attachView(sheet);
        assertEquals(SearchEngine.DuckDuckGoEngine.INSTANCE, shown.get("setSelectedSearchEngine"));
        presenter.showSearchUrl(" cute cats ");
        assertEquals("https://duckduckgo.com/?q=cute+cats", shown.get("showSearchResults"));
    }

    @Test
    public void sortAppsDialogAnswerDecidesWhetherUsageAccessSettingsOpen() {
        List<Command> commands = new ArrayList<>();
        Cicerone.create(router).getNavigatorHolder().setNavigator(batch -> commands.addAll(List.of(batch)));
        presenter(false).attachView(sheet);
        presenter(false).attachView(sheet);
        SortAppsPresenter dismissed = new SortAppsPresenter(router, errorHandler);
        dismissed.setResultCode(resultCode(commands.get(0)));
        dismissed.onDestroy();
        assertFalse(shown.containsKey("openSystemSecurityPermissionsActivity"));

        SortAppsPresenter confirmed = new SortAppsPresenter(router, errorHandler);
        confirmed.setResultCode(resultCode(commands.get(1)));
        confirmed.confirm();
        assertTrue(shown.containsKey("openSystemSecurityPermissionsActivity"));
    }

    private static String resultCode(Command forward) {
        return ((FragmentScreen) ((Forward) forward).getScreen()).createFragment(null).requireArguments().getString("KEY_RESULT_CODE");
    }
}
