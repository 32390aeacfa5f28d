package app.lockscreen3;

import java.util.Iterator;

import dalvato.i_2;
import resource.ItemStateCopy;
import search.SearchEngine;

// Records every view command and forwards it to each attached view.
public class ScreenBroadcaster extends f3.a_2<MainScreen> implements MainScreen {

    /**
     * One recorded showSwipeRightScreen call. Each action class here is a non-static inner class,
     * so it keeps a reference to the broadcaster that built it. Its package-private constructor
     * means only code in this package can create one.
     */
    public class ShowSwipeRightAction extends f3.b_2<MainScreen> {

        ShowSwipeRightAction() {
            // The name string matches the MainScreen method that a(...) replays.
            super("showSwipeRightScreen", g3.a_2.class);
        }

        /**
         * Replays the call on one view. This action carries no arguments, so every replay is
         * identical.
         */
        @Override
        public void a(MainScreen listener) {
            listener.showSwipeRightScreen();
        }
    }

    /**
     * One recorded showSwipeLeftScreen call, built the same way as the right swipe.
     */
    public class ShowSwipeLeftAction extends f3.b_2<MainScreen> {

        ShowSwipeLeftAction() {
            super("showSwipeLeftScreen", g3.a_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.showSwipeLeftScreen();
        }
    }

    /**
     * One recorded showSwipeTopScreen call. The class name leaves out Screen, but the name string
     * does not.
     */
    public class ShowSwipeTopAction extends f3.b_2<MainScreen> {

        ShowSwipeTopAction() {
            super("showSwipeTopScreen", g3.a_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.showSwipeTopScreen();
        }
    }

    /**
     * One recorded finishTutorial call.
     */
    public class FinishTutorialAction extends f3.b_2<MainScreen> {

        FinishTutorialAction() {
            super("finishTutorial", g3.a_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.finishTutorial();
        }
    }

    /**
     * One recorded initTutorialSwipeListeners call.
     */
    public class InitTutorialSwipeListenersAction extends f3.b_2<MainScreen> {

        InitTutorialSwipeListenersAction() {
            super("initTutorialSwipeListeners", g3.a_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.initTutorialSwipeListeners();
        }
    }

    /**
     * One recorded setSelectedSearchEngine call, carrying the engine it was given.
     */
    public class SetSelectedSearchEngineAction extends f3.b_2<MainScreen> {

        /**
         * Kept as passed in, so every replay hands views the same SearchEngine reference as the
         * live call did, null included.
         */
        public final SearchEngine searchEngine;

        SetSelectedSearchEngineAction(SearchEngine searchEngine) {
            super("setSelectedSearchEngine", g3.a_2.class);
            this.searchEngine = searchEngine;
        }

        @Override
        public void a(MainScreen listener) {
            listener.setSelectedSearchEngine(searchEngine);
        }
    }

    /**
     * One recorded showOverlayPermissionsSettings call.
     */
    public class ShowOverlayPermissionsSettingsAction extends f3.b_2<MainScreen> {

        ShowOverlayPermissionsSettingsAction() {
            super("showOverlayPermissionsSettings", g3.a_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.showOverlayPermissionsSettings();
        }
    }

    /**
     * One recorded onLaunchDialogDismissed call.
     */
    public class OnLaunchDialogDismissedAction extends f3.b_2<MainScreen> {

        OnLaunchDialogDismissedAction() {
            // Passes g3.b_2, where the tutorial and swipe actions above pass g3.a_2.
            super("onLaunchDialogDismissed", g3.b_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.onLaunchDialogDismissed();
        }
    }

    /**
     * One recorded requestAd call. MainScreen does not declare requestAd or the methods replayed
     * by the actions after it, so they come through LockScreenView.
     */
    public class RequestAdAction extends f3.b_2<MainScreen> {

        RequestAdAction() {
            super("requestAd", g3.b_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.requestAd();
        }
    }

    /**
     * One recorded loadAd call.
     */
    public class LoadAdAction extends f3.b_2<MainScreen> {

        /**
         * The id given to loadAd. A null id is stored and replayed unchanged.
         */
        public final String adId;

        LoadAdAction(String adId) {
            super("loadAd", g3.a_2.class);
            this.adId = adId;
        }

        @Override
        public void a(MainScreen listener) {
            listener.loadAd(adId);
        }
    }

    /**
     * One recorded showAd call.
     */
    public class ShowAdAction extends f3.b_2<MainScreen> {

        ShowAdAction() {
            super("showAd", g3.a_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.showAd();
        }
    }

    /**
     * One recorded destroyAd call.
     */
    public class DestroyAdAction extends f3.b_2<MainScreen> {

        DestroyAdAction() {
            super("destroyAd", g3.a_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.destroyAd();
        }
    }

    /**
     * One recorded setResource call.
     */
    public class SetResourceAction extends f3.b_2<MainScreen> {

        /**
         * Stored as a reference, not a copy. Whatever state the ItemStateCopy holds when a(...)
         * runs is what the view receives.
         */
        public final ItemStateCopy resource;

        SetResourceAction(ItemStateCopy resource) {
            super("setResource", g3.a_2.class);
            this.resource = resource;
        }

        @Override
        public void a(MainScreen listener) {
            listener.setResource(resource);
        }
    }

    /**
     * One recorded showTemperature call.
     */
    public class ShowTemperatureAction extends f3.b_2<MainScreen> {

        /**
         * A primitive copied at construction, so nothing the caller does afterwards can change
         * what is replayed.
         */
        public final double temperature;

        ShowTemperatureAction(double temperature) {
            super("showTemperature", g3.a_2.class);
            this.temperature = temperature;
        }

        @Override
        public void a(MainScreen listener) {
            listener.showTemperature(temperature);
        }
    }

    /**
     * One recorded showProgress call, paired with HideProgressAction below.
     */
    public class ShowProgressAction extends f3.b_2<MainScreen> {

        ShowProgressAction() {
            super("showProgress", g3.a_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.showProgress();
        }
    }

    public class HideProgressAction extends f3.b_2<MainScreen> {

        HideProgressAction() {
            super("hideProgress", g3.a_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.hideProgress();
        }
    }

    /**
     * One recorded showMenuPopup call, carrying the flag it was given.
     */
    public class ShowMenuPopupAction extends f3.b_2<MainScreen> {

        public final boolean visible;

        ShowMenuPopupAction(boolean visible) {
            super("showMenuPopup", g3.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(MainScreen listener) {
            listener.showMenuPopup(visible);
        }
    }

    /**
     * One recorded setDoubleLockScreenInfoViewVisible call.
     */
    public class SetDoubleLockScreenInfoViewVisibleAction extends f3.b_2<MainScreen> {

        public final boolean visible;

        SetDoubleLockScreenInfoViewVisibleAction(boolean visible) {
            super("setDoubleLockScreenInfoViewVisible", g3.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(MainScreen listener) {
            listener.setDoubleLockScreenInfoViewVisible(visible);
        }
    }

    /**
     * One recorded finish call.
     */
    public class FinishAction extends f3.b_2<MainScreen> {

        FinishAction() {
            super("finish", g3.a_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.finish();
        }
    }

    /**
     * One recorded showAskForLocationPermissionLayout call.
     */
    public class ShowAskForLocationPermissionLayoutAction extends f3.b_2<MainScreen> {

        ShowAskForLocationPermissionLayoutAction() {
            super("showAskForLocationPermissionLayout", g3.a_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.showAskForLocationPermissionLayout();
        }
    }

    /**
     * One recorded showResource call with two String arguments.
     */
    public class ShowResourceAction extends f3.b_2<MainScreen> {

        /**
         * Name and type are both String, so the compiler cannot catch the two being swapped. The
         * constructor and a(...) both keep the (name, type) order.
         */
        public final String resourceName;
        public final String resourceType;

        ShowResourceAction(String resourceName, String resourceType) {
            super("showResource", g3.b_2.class);
            this.resourceName = resourceName;
            this.resourceType = resourceType;
        }

        @Override
        public void a(MainScreen listener) {
            listener.showResource(resourceName, resourceType);
        }
    }

    public class ShowCoinsAction extends f3.b_2<MainScreen> {

        ShowCoinsAction() {
            super("showCoins", g3.b_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.showCoins();
        }
    }

    public class OnMyBalanceClickAction extends f3.b_2<MainScreen> {

        OnMyBalanceClickAction() {
            super("onMyBalanceClick", g3.b_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.onMyBalanceClick();
        }
    }

    public class OnSettingsMenuClickAction extends f3.b_2<MainScreen> {

        OnSettingsMenuClickAction() {
            super("onSettingsMenuClick", g3.b_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.onSettingsMenuClick();
        }
    }

    public class ShowHomeScreenAction extends f3.b_2<MainScreen> {

        ShowHomeScreenAction() {
            super("showHomeScreen", g3.b_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.showHomeScreen();
        }
    }

    public class HideResourceAction extends f3.b_2<MainScreen> {

        HideResourceAction() {
            super("hideResource", g3.a_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.hideResource();
        }
    }

    /**
     * One recorded showRequestLocationDialog call.
     */
    public class ShowRequestLocationDialogAction extends f3.b_2<MainScreen> {

        /**
         * The array reference, not a copy. Changes the caller makes to the array after the call
         * appear in later replays.
         */
        public final String[] permissions;
        /**
         * Replayed unchanged alongside the permissions.
         */
        public final int requestCode;

        ShowRequestLocationDialogAction(String[] permissions, int requestCode) {
            super("showRequestLocationDialog", g3.b_2.class);
            this.permissions = permissions;
            this.requestCode = requestCode;
        }

        @Override
        public void a(MainScreen listener) {
            listener.showRequestLocationDialog(permissions, requestCode);
        }
    }

    public class HidePopupAction extends f3.b_2<MainScreen> {

        HidePopupAction() {
            super("hidePopup", g3.a_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.hidePopup();
        }
    }

    public class HideWeatherAction extends f3.b_2<MainScreen> {

        HideWeatherAction() {
            super("hideWeather", g3.b_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.hideWeather();
        }
    }

    public class ShowLoadingWeatherProgressAction extends f3.b_2<MainScreen> {

        ShowLoadingWeatherProgressAction() {
            super("showLoadingWeatherProgress", g3.a_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.showLoadingWeatherProgress();
        }
    }

    /**
     * One recorded startResolutionForResult call. The i_2 argument is kept by reference.
     */
    public class StartResolutionForResultAction extends f3.b_2<MainScreen> {

        public final i_2 resolution;

        StartResolutionForResultAction(i_2 resolution) {
            super("startResolutionForResult", g3.b_2.class);
            this.resolution = resolution;
        }

        @Override
        public void a(MainScreen listener) {
            listener.startResolutionForResult(resolution);
        }
    }

    /**
     * One recorded handleError call.
     */
    public class HandleErrorAction extends f3.b_2<MainScreen> {

        HandleErrorAction() {
            super("handleError", g3.b_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.handleError();
        }
    }

    public class HideErrorViewAction extends f3.b_2<MainScreen> {

        HideErrorViewAction() {
            super("hideErrorView", g3.b_2.class);
        }

        @Override
        public void a(MainScreen listener) {
            listener.hideErrorView();
        }
    }

    /**
     * One recorded showError(String) call.
     */
    public class ShowErrorAction extends f3.b_2<MainScreen> {

        public final String message;

        ShowErrorAction(String message) {
            super("showError", g3.b_2.class);
            this.message = message;
        }

        @Override
        public void a(MainScreen listener) {
            listener.showError(message);
        }
    }

    /**
     * One recorded showError(int) call.
     */
    public class ShowErrorCodeAction extends f3.b_2<MainScreen> {

        public final int errorCode;

        ShowErrorCodeAction(int errorCode) {
            // Same name string as ShowErrorAction. Only the class and its field tell the two
            // overloads apart, so both classes are needed.
            super("showError", g3.b_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(MainScreen listener) {
            listener.showError(errorCode);
        }
    }

    /**
     * Every method below follows the same order: build the action and pass it to f.b, then call
     * each view in g in iteration order, then pass the same action to f.a.
     */
    @Override
    public void hideResource() {
        final HideResourceAction action = new HideResourceAction();
        // This happens before the null check, so the action is passed to f.b even while no view is
        // attached.
        f.b(action);
        // When g is null or empty, no view is called and f.a is skipped, so f.b and f.a are not
        // always paired.
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                // If a view throws, the loop stops. Later views and f.a are skipped, and the
                // exception reaches the caller.
                subscriber.hideResource();
            }
            // The same action instance goes to f.a, but only after every view in g has returned.
            f.a(action);
        }
    }

    @Override
    public void hideErrorView() {
        final HideErrorViewAction action = new HideErrorViewAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.hideErrorView();
            }
            f.a(action);
        }
    }

    @Override
    public void onLaunchDialogDismissed() {
        // Built the same way as hideResource, with its own action class.
        final OnLaunchDialogDismissedAction action = new OnLaunchDialogDismissedAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.onLaunchDialogDismissed();
            }
            f.a(action);
        }
    }

    @Override
    public void requestAd() {
        // requestAd is recorded and forwarded the same way as the MainScreen methods.
        final RequestAdAction requestAdAction = new RequestAdAction();
        f.b(requestAdAction);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.requestAd();
            }
            f.a(requestAdAction);
        }
    }

    @Override
    public void showAskForLocationPermissionLayout() {
        final ShowAskForLocationPermissionLayoutAction action = new ShowAskForLocationPermissionLayoutAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showAskForLocationPermissionLayout();
            }
            f.a(action);
        }
    }

    @Override
    public void onSettingsMenuClick() {
        final OnSettingsMenuClickAction action = new OnSettingsMenuClickAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.onSettingsMenuClick();
            }
            f.a(action);
        }
    }

    @Override
    public void destroyAd() {
        final DestroyAdAction action = new DestroyAdAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.destroyAd();
            }
            f.a(action);
        }
    }

    @Override
    public void showResource(String name, String type) {
        // Arguments go to the action and to each view in the same (name, type) order.
        final ShowResourceAction action = new ShowResourceAction(name, type);
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showResource(name, type);
            }
            f.a(action);
        }
    }

    @Override
    public void onMyBalanceClick() {
        final OnMyBalanceClickAction action = new OnMyBalanceClickAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.onMyBalanceClick();
            }
            f.a(action);
        }
    }

    @Override
    public void finishTutorial() {
        final FinishTutorialAction action = new FinishTutorialAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.finishTutorial();
            }
            f.a(action);
        }
    }

    @Override
    public void showOverlayPermissionsSettings() {
        final ShowOverlayPermissionsSettingsAction action = new ShowOverlayPermissionsSettingsAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showOverlayPermissionsSettings();
            }
            f.a(action);
        }
    }

    @Override
    public void showLoadingWeatherProgress() {
        final ShowLoadingWeatherProgressAction action = new ShowLoadingWeatherProgressAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showLoadingWeatherProgress();
            }
            f.a(action);
        }
    }

    @Override
    public void showMenuPopup(boolean visible) {
        final ShowMenuPopupAction action = new ShowMenuPopupAction(visible);
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showMenuPopup(visible);
            }
            f.a(action);
        }
    }

    @Override
    public void showCoins() {
        final ShowCoinsAction action = new ShowCoinsAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showCoins();
            }
            f.a(action);
        }
    }

    @Override
    public void loadAd(String adId) {
        // The same id goes to the action and to every view.
        final LoadAdAction loadAdAction = new LoadAdAction(adId);
        f.b(loadAdAction);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.loadAd(adId);
            }
            f.a(loadAdAction);
        }
    }

    @Override
    public void showSwipeTopScreen() {
        final ShowSwipeTopAction action = new ShowSwipeTopAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showSwipeTopScreen();
            }
            f.a(action);
        }
    }

    @Override
    public void showHomeScreen() {
        final ShowHomeScreenAction action = new ShowHomeScreenAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showHomeScreen();
            }
            f.a(action);
        }
    }

    @Override
    public void showError(String message) {
        // Records ShowErrorAction, so a replay calls the String overload.
        final ShowErrorAction action = new ShowErrorAction(message);
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showError(message);
            }
            f.a(action);
        }
    }

    @Override
    public void showProgress() {
        final ShowProgressAction progressAction = new ShowProgressAction();
        f.b(progressAction);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showProgress();
            }
            f.a(progressAction);
        }
    }

    @Override
    public void showError(int error) {
        // Records ShowErrorCodeAction, not ShowErrorAction, so a replay calls the int overload
        // rather than the String one.
        final ShowErrorCodeAction errorAction = new ShowErrorCodeAction(error);
        f.b(errorAction);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showError(error);
            }
            f.a(errorAction);
        }
    }

    @Override
    public void setSelectedSearchEngine(SearchEngine searchEngine) {
        // The same SearchEngine reference goes to the action and to every view.
        final SetSelectedSearchEngineAction action = new SetSelectedSearchEngineAction(searchEngine);
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.setSelectedSearchEngine(searchEngine);
            }
            f.a(action);
        }
    }

    @Override
    public void handleError() {
        final HandleErrorAction handleErrorAction = new HandleErrorAction();
        f.b(handleErrorAction);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.handleError();
            }
            f.a(handleErrorAction);
        }
    }

    @Override
    public void setDoubleLockScreenInfoViewVisible(boolean visible) {
        // The flag is captured in the action before any view sees it.
        final SetDoubleLockScreenInfoViewVisibleAction action = new SetDoubleLockScreenInfoViewVisibleAction(visible);
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.setDoubleLockScreenInfoViewVisible(visible);
            }
            f.a(action);
        }
    }

    @Override
    public void showSwipeRightScreen() {
        final ShowSwipeRightAction action = new ShowSwipeRightAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showSwipeRightScreen();
            }
            f.a(action);
        }
    }

    @Override
    public void startResolutionForResult(i_2 resolution) {
        // The same resolution object goes to the action and to every view.
        final StartResolutionForResultAction action = new StartResolutionForResultAction(resolution);
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.startResolutionForResult(resolution);
            }
            f.a(action);
        }
    }

    @Override
    public void hideWeather() {
        final HideWeatherAction action = new HideWeatherAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.hideWeather();
            }
            f.a(action);
        }
    }

    @Override
    public void hidePopup() {
        final HidePopupAction action = new HidePopupAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.hidePopup();
            }
            f.a(action);
        }
    }

    @Override
    public void hideProgress() {
        final HideProgressAction action = new HideProgressAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.hideProgress();
            }
            f.a(action);
        }
    }

    @Override
    public void initTutorialSwipeListeners() {
        final InitTutorialSwipeListenersAction action = new InitTutorialSwipeListenersAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.initTutorialSwipeListeners();
            }
            f.a(action);
        }
    }

    @Override
    public void showRequestLocationDialog(String[] permissions, int requestCode) {
        // The array reference is shared by the action and every view. A view that changes it
        // changes what is replayed later.
        final ShowRequestLocationDialogAction showRequestLocationDialogAction = new ShowRequestLocationDialogAction(permissions, requestCode);
        f.b(showRequestLocationDialogAction);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showRequestLocationDialog(permissions, requestCode);
            }
            f.a(showRequestLocationDialogAction);
        }
    }

    @Override
    public void showTemperature(double result) {
        // The double is copied into the action, so views and replays see the same value.
        final ShowTemperatureAction action = new ShowTemperatureAction(result);
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showTemperature(result);
            }
            f.a(action);
        }
    }

    @Override
    public void setResource(ItemStateCopy resourceItemState) {
        // The same ItemStateCopy instance goes to the action and to every view, so a view that
        // changes it changes what is replayed later.
        final SetResourceAction setResourceAction = new SetResourceAction(resourceItemState);
        f.b(setResourceAction);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.setResource(resourceItemState);
            }
            f.a(setResourceAction);
        }
    }

    @Override
    public void finish() {
        // Recorded first, like every other command, before any view is called.
        final FinishAction action = new FinishAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.finish();
            }
            f.a(action);
        }
    }

    @Override
    public void showSwipeLeftScreen() {
        final ShowSwipeLeftAction action = new ShowSwipeLeftAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showSwipeLeftScreen();
            }
            f.a(action);
        }
    }

    @Override
    public void showAd() {
        final ShowAdAction action = new ShowAdAction();
        f.b(action);
        if (g != null && !g.isEmpty()) {
            final Iterator<MainScreen> iter = g.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showAd();
            }
            f.a(action);
        }
    }
}
