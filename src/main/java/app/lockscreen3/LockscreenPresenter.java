/*
 * Drives the lockscreen's main screen. On the first view attach it reads whether the tutorial was
 * completed, then either walks the user through a swipe tutorial (advanceState, startFlow) or
 * starts the content refresh cycle (refreshState). The refresh cycle is a timer whose ticks are
 * counted by the shared Counter and alternate between full data reloads and title-only reloads.
 * The tick interval, timer period and ad cooldown all come from remote config. The fields enabled,
 * firstRun, state and overlayShown are shared across these paths: overlayShown blocks the timer
 * while the tutorial is up, and state records the tutorial step. Every Rx source is composed with
 * the SchedulerProvider before it is subscribed.
 */
package app.lockscreen3;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import applist.Counter;
import applist.LocaleResourcesLoader;
import applist.LauncherInteractor;
import applist.WeatherSource;

import app.extensions.SettingsKt;
import app.extensions.ContextKt;
import app.extensions.RxKt;
import app.extensions.ViewKt;
import app.lockscreen.settings.SettingsInteractor;
import app.screen.DialogPresenter;
import app.screen.LauncherBottomSheetScreen;
import app.screen.LockScreenInfo;
import com.bravebex.evry.presentation.base.ErrorHandler;
import com.bravebex.extension.lockscreen.R;
import configfetch.RemoteConfigFetcher;
import kotlin.Unit;
import sources2.LocationSource;
import lockscreen.BaseLockScreenPresenter;
import navigation.LockScreenRouter;
import offers.OffersInteractor;
import result.Result;
import schedulers.SchedulerProvider;
import search.SearchEngine;
import search.SearchService;
import tracking.TimeTracker;
import ui.presenter.BasePresenter;

import java.util.UUID;

public final class LockscreenPresenter extends BaseLockScreenPresenter<MainScreen> {
    public static final Companion Companion = new Companion();

    /**
     * Read when the tutorial result arrives and when the tutorial ends: false forces the tutorial
     * overlay in onFirstViewAttach, and makes startFlow close the screen instead of finishing the
     * tutorial.
     */
    private boolean enabled;

    /**
     * Stays true until the first attach that happens with the screen on.
     */
    private boolean firstRun;
    /**
     * Tutorial step, starting at 0. advanceState moves it through 1, 2, then 3 or 4, and it never
     * goes back, so once it is 4 every later advanceState call runs startFlow.
     */
    private int state;
    /**
     * True while the tutorial overlay is up, which stops startRefreshTimer and attachView from
     * starting the timer. It is set by the tutorial check in onFirstViewAttach and cleared by
     * startFlow.
     */
    private boolean overlayShown;
    private final LockScreenRouter router;
    private final RemoteConfigFetcher remoteConfigFetcher;
    private final SettingsInteractor settingsInteractor;
    private final DialogPresenter screensInteractor;
    private final SchedulerProvider schedulers;
    private final Context context;
    private final SearchService searchEngineInteractor;
    /**
     * Tick counter whose count onRefreshTick uses to choose between a full and a title-only
     * reload; the same instance is also handed to the base class.
     */
    private final Counter bannersInteractor;

    public LockscreenPresenter(
            @NonNull LockScreenRouter router,
            @NonNull RemoteConfigFetcher remoteConfigFetcher,
            @NonNull SettingsInteractor settingsInteractor,
            @NonNull DialogPresenter screensInteractor,
            @NonNull SchedulerProvider schedulers,
            @NonNull Context context,
            @NonNull SearchService searchEngineInteractor,
            @NonNull Counter bravebexBannersInteractor,
            @NonNull LocaleResourcesLoader resourceInteractor,
            @NonNull LocationSource locationInteractor,
            @NonNull WeatherSource weatherInteractor,
            @NonNull OffersInteractor offerInteractor,
            @NonNull LauncherInteractor bravebexLauncherInteractor,
            @NonNull TimeTracker timeTracker,
            @NonNull ErrorHandler errorHandler
    ) {
        super(context, resourceInteractor, locationInteractor, weatherInteractor, offerInteractor,
                bravebexBannersInteractor, bravebexLauncherInteractor, timeTracker, errorHandler

        );

        this.router = router;
        this.remoteConfigFetcher = remoteConfigFetcher;
        this.settingsInteractor = settingsInteractor;
        this.screensInteractor = screensInteractor;
        this.schedulers = schedulers;
        this.context = context;
        this.searchEngineInteractor = searchEngineInteractor;
        this.bannersInteractor = bravebexBannersInteractor;

        // The lockscreen starts enabled. setEnabled must be called before onFirstViewAttach() for the tutorial
        // callback to see false.
        this.enabled = true;
        firstRun = true;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Kotlin default-argument form: the trailing mask and marker select the callee's defaults.
        BasePresenter.subscribeSingle(this, RxKt.composeSingle(settingsInteractor.getTutorialComplete(), schedulers), tutorialShown -> {
            // The overlay shows when the tutorial was never completed or the lockscreen is
            // disabled, so a disabled lockscreen always takes the tutorial path, whose last step
            // closes the screen through startFlow.
            overlayShown = !tutorialShown || !isEnabled();

            if (overlayShown) {
                // Moves the tutorial from step 0 to 1, then asks the view to set up its tutorial
                // swipe listeners.
                advanceStep();
            } else {
                refreshState();
            }

            return Unit.INSTANCE;
        }, null, 2, null);

        // Each emitted visibility value is stored in the base class and pushed to the view, so
        // both stay in step for the life of the subscription.
        BasePresenter.subscribeObservable(this, RxKt.composeObservable(settingsInteractor.observeDoubleLockscreensInfoVisibility(), schedulers), visible -> {
            setDoubleLockScreenInfoVisible(visible);
            getViewState().setDoubleLockScreenInfoViewVisible(visible);
            return Unit.INSTANCE;
        }, null, null, 6, null);
    }

    @Override
    public void openLauncher() {
        // A fresh id for each opening ties the dialog result to this particular request. The same id
        // goes to both the screen and the dialog call.
        final String requestId = UUID.randomUUID().toString();
        // The timer is paused while the sheet is open and resumed only in the success callback,
        // together with the view's dismissal hook.
        pauseRefreshTimer();

        BasePresenter.subscribeSingle(this, RxKt.composeSingle(DialogPresenter.showScreen(screensInteractor, requestId, new LauncherBottomSheetScreen(requestId), null, 4, null), schedulers), it -> {
            resumeRefreshTimer();
            getViewState().onLaunchDialogDismissed();
            return Unit.INSTANCE;
        }, null, 2, null);
    }

    @Override
    public int getRefreshInterval() {
        // Number of ticks between full refreshes. onRefreshTick divides by it, so a value of 0
        // would throw ArithmeticException.
        return SettingsKt.getLockscreenAdsCount(remoteConfigFetcher);
    }

    @Override
    public int getRefreshTimerSeconds() {
        return SettingsKt.getRotateLockscreenContentTimeout(remoteConfigFetcher);
    }

    @Override
    public long getAdCooldown() {
        return SettingsKt.getLockScreenRespectTime(remoteConfigFetcher);
    }

    @Override
    public void onRefreshTick() {
        // The ad check runs on every tick, before the counter moves.
        showAdIfNeeded();

        bannersInteractor.increment();

        // A full refresh happens only on every getRefreshInterval()-th count. Other ticks reload
        // titles only. With an interval of 5, counts 5, 10 and 15 refresh.
        if ((int) bannersInteractor.getCount() % getRefreshInterval() == 0) {
            refreshData();
        } else {
            loadResourceTitles();
        }
    }

    @Override
    public void startRefreshTimer() {
        // The timer must not run while the screen is off or while the tutorial overlay covers the
        // content.
        if (ViewKt.isScreenOn(context) && !overlayShown) {
            super.startRefreshTimer();
        }
    }

    @Override
    public void attachView(@NonNull MainScreen view) {
        super.attachView(view);

        if (ViewKt.isScreenOn(context)) {
            showSearchEngine();

            // On the first attach the timer is not started here; the tutorial callback in onFirstViewAttach()
            // starts it through refreshState().
            if (!firstRun && !overlayShown) {
                startRefreshTimer();
            }

            // firstRun is cleared only inside the screen-on branch, so an attach with the screen
            // off leaves it set for the next attach.
            if (firstRun) {
                firstRun = false;
            }
        }
    }

    /**
     * Returns whether the lockscreen is enabled.
     *
     * @return {@code true} if lockscreen is enabled
     * */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Advances to next tutorial step.
     * */
    public void advanceState() {
        // With overlay permission the path is 0→1 (swipe right), 1→2 (swipe left), 2→4 (swipe
        // top), and the next call runs startFlow. Without that permission the path goes 2→3, and
        // the following call shows the overlay dialog and sets 4.
        switch (state) {
            case 0:
                state = 1;
                getViewState().showSwipeRightScreen();
                break;
            case 1:
                state = 2;
                getViewState().showSwipeLeftScreen();
                break;
            case 2:
                state = !canDrawOverlays() ? 3 : 4;
                getViewState().showSwipeTopScreen();
                break;
            case 3:
                state = 4;
                // The dialog's outcome does not change state; the next advanceState call finishes
                // the flow either way.
                showOverlayDialog();
                break;
            default:
                startFlow();
                break;
        }
    }

    /**
     * Finishes the tutorial, or closes the screen when the lockscreen is disabled.
     * */
    public void startFlow() {
        if (enabled) {
            // Cleared before refreshState so that its startRefreshTimer call is not blocked by the
            // overlay guard.
            overlayShown = false;
            // Once completion is persisted, the next onFirstViewAttach skips the tutorial whenever
            // the lockscreen is enabled.
            markTutorialComplete();
            getViewState().finishTutorial();
            refreshState();
        } else {
            router.close();
        }
    }

    /**
     * Shows a dialog offering to install the mobile app.
     * */
    public void showInstallDialog() {
        BasePresenter.subscribeSingle(this, RxKt.composeSingle(DialogPresenter.showTextDialog(screensInteractor,
                R.string.lockscreen_install_title, null,
                R.string.lockscreen_install_description, null,
                R.string.lockscreen_button_install_now, null,
                R.string.lockscreen_button_maybe_later, null,
                0, null, 0, null,
                false, 8106, null), schedulers), result -> {
            // Only a Result.Success opens the store page for the fixed package name; any other
            // result does nothing.
            if (result instanceof Result.Success){
                ContextKt.openInStore(context, "com.bravebex.mobile");
            }
            return Unit.INSTANCE;
        }, null, 2, null);
    }

    /**
     * Navigates to the {@link LockScreenInfo} screen.
     * */
    public void navigateNext() {
        // The screen receives the enabled flag as it stands at call time.
        router.navigateTo(new LockScreenInfo(enabled));
    }

    /**
     * Changes whether the lockscreen is enabled.
     *
     * @param enabled new value of {@code enabled}
     * */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private void refreshState() {
        // An ad is requested and one tick runs at once, so content appears before the first timer
        // period elapses.
        getViewState().requestAd();
        onRefreshTick();
        startRefreshTimer();
    }

    private void showSearchEngine() {
        SearchEngine engine = searchEngineInteractor.getDefaultEngine();
        getViewState().setSelectedSearchEngine(engine);
    }

    private void advanceStep() {
        advanceState();
        getViewState().initTutorialSwipeListeners();
    }

    private void markTutorialComplete() {
        BasePresenter.subscribeCompletable(this, RxKt.composeCompletable(settingsInteractor.setTutorialComplete(), schedulers), null, null, 3, null);
    }

    private boolean canDrawOverlays() {
        // Settings.canDrawOverlays exists only from API 23 (M); earlier versions have no runtime
        // overlay check, so they count as allowed.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    private void showOverlayDialog() {
        // The permission is checked again because it may have been granted since step 2; if so, no
        // dialog appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            BasePresenter.subscribeSingle(this, RxKt.composeSingle(DialogPresenter.showTextDialog(screensInteractor,
                    R.string.lockscreen_overlay_dialog_title, null,
                    R.string.lockscreen_overlay_dialog_description, null,
                    R.string.lockscreen_ok_title, null,
                    R.string.lockscreen_button_maybe_later, null,
                    0, null, 0, null,
                    false, 8106, null), schedulers), result -> {
                if (result instanceof Result.Success){
                    // Only a Result.Success sends the user to the overlay permission settings.
                    getViewState().showOverlayPermissionsSettings();
                }
                return Unit.INSTANCE;
            }, null, 2, null);
        }
    }

    /**
     * Has no members and a private constructor, so the static Companion field holds the only
     * instance.
     */
    public static final class Companion {

        private Companion() {
        }
    }
}
