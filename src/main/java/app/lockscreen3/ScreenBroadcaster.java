/*
 * Queues MainScreen commands so that a view attaching later can be brought up to date. Each method
 * here captures its arguments in a nested ViewCommand subclass, and the inherited viewCommands
 * queue holds that object. On replay the library calls the object's apply(...), while live calls
 * reach attached views without it. The strategy class each command passes decides how long it
 * stays queued: AddToEndSingleStrategy replaces a queued command of the same type and keeps the
 * new one after delivery, and OneExecutionStateStrategy keeps it only until delivered.
 * MainScreen's default methods are overridden too, so each of those names is queued as a command
 * of its own rather than forwarded.
 */
package app.lockscreen3;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import com.google.android.gms.common.api.ResolvableApiException;
import content.ItemStateCopy;
import search.SearchEngine;

// Records every view command and forwards it to each attached view.
public class ScreenBroadcaster extends MvpViewState<MainScreen> implements MainScreen {

    /**
     * Each nested action keeps its call's arguments in final fields and, in apply(...), calls the
     * matching MainScreen method on whatever view it is given. That lets one queued instance be
     * replayed to several views in turn. This one takes no arguments.
     */
    public class ShowSwipeRightAction extends ViewCommand<MainScreen> {

        ShowSwipeRightAction() {
            // The name string matches the MainScreen method that apply(...) replays.
            super("showSwipeRightScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            // The broadcast method showSwipeRightScreen() further down calls the attached views
            // itself and does not go through apply(...). This method serves replay of the queued
            // command to a view.
            listener.showSwipeRightScreen();
        }
    }

    public class ShowSwipeLeftAction extends ViewCommand<MainScreen> {

        ShowSwipeLeftAction() {
            // The three swipe actions are separate classes with different names, so queuing one
            // never removes another. A view attaching after all three calls replays all three, in
            // the order they were last queued.
            super("showSwipeLeftScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showSwipeLeftScreen();
        }
    }

    public class ShowSwipeTopAction extends ViewCommand<MainScreen> {

        ShowSwipeTopAction() {
            super("showSwipeTopScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showSwipeTopScreen();
        }
    }

    /**
     * Under AddToEndSingleStrategy the finishTutorial command is not removed after delivery, so
     * each view attaching afterwards receives finishTutorial again on replay. Repeated calls still
     * leave only one of them in the queue.
     */
    public class FinishTutorialAction extends ViewCommand<MainScreen> {

        FinishTutorialAction() {
            super("finishTutorial", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.finishTutorial();
        }
    }

    public class InitTutorialSwipeListenersAction extends ViewCommand<MainScreen> {

        InitTutorialSwipeListenersAction() {
            // Appending moves a repeated command to the end. For example,
            // initTutorialSwipeListeners, then finishTutorial, then initTutorialSwipeListeners
            // again leaves the queue as finishTutorial followed by initTutorialSwipeListeners, and
            // a new view replays them in that order.
            super("initTutorialSwipeListeners", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.initTutorialSwipeListeners();
        }
    }

    public class SetSelectedSearchEngineAction extends ViewCommand<MainScreen> {

        /**
         * Holds the engine exactly as passed, null included. Each new call replaces the queued
         * command, so a view attaching later is given only the most recently selected engine.
         */
        public final SearchEngine searchEngine;

        SetSelectedSearchEngineAction(SearchEngine searchEngine) {
            super("setSelectedSearchEngine", AddToEndSingleStrategy.class);
            this.searchEngine = searchEngine;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.setSelectedSearchEngine(searchEngine);
        }
    }

    public class ShowOverlayPermissionsSettingsAction extends ViewCommand<MainScreen> {

        ShowOverlayPermissionsSettingsAction() {
            // Stays queued after delivery, so each view that attaches later has
            // showOverlayPermissionsSettings called again when the queue is replayed.
            super("showOverlayPermissionsSettings", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showOverlayPermissionsSettings();
        }
    }

    /**
     * OneExecutionStateStrategy adds the command in beforeApply and removes it in afterApply. With
     * a view attached, the command reaches that view and the queue ends unchanged. With none
     * attached, afterApply is skipped, the command waits, and the first view to attach receives it
     * once.
     */
    public class OnLaunchDialogDismissedAction extends ViewCommand<MainScreen> {

        OnLaunchDialogDismissedAction() {
            // Passes OneExecutionStateStrategy, where the tutorial and swipe actions above pass
            // AddToEndSingleStrategy.
            super("onLaunchDialogDismissed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.onLaunchDialogDismissed();
        }
    }

    /**
     * One recorded requestAd call. Some of the methods replayed by the actions after it are
     * MainScreen's earlier names, each carried out by the command that replaced it.
     */
    public class RequestAdAction extends ViewCommand<MainScreen> {

        RequestAdAction() {
            // A requestAd made while no view is attached is delivered once, to the next view that
            // attaches, rather than to each later one.
            super("requestAd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.requestAd();
        }
    }

    public class LoadAdAction extends ViewCommand<MainScreen> {

        /**
         * The id passed to loadAd, stored unchanged and possibly null. Only the latest
         * LoadAdAction survives in the queue, so a view attaching later is given just the most
         * recent id.
         */
        public final String adId;

        LoadAdAction(String adId) {
            super("loadAd", AddToEndSingleStrategy.class);
            this.adId = adId;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.loadAd(adId);
        }
    }

    public class ShowAdAction extends ViewCommand<MainScreen> {

        ShowAdAction() {
            super("showAd", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            // A view keeping MainScreen's default showAd turns this replay into resetView. The
            // broadcaster overrides showAd itself, so the queue records showAd, not resetView.
            listener.showAd();
        }
    }

    public class DestroyAdAction extends ViewCommand<MainScreen> {

        DestroyAdAction() {
            // DestroyAdAction and LoadAdAction are different commands, so queuing destroyAd leaves
            // a queued loadAd in place. A view attaching later receives both, in the order they
            // were last queued.
            super("destroyAd", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.destroyAd();
        }
    }

    public class SetResourceAction extends ViewCommand<MainScreen> {

        /**
         * Stored as a reference, not a copy. Whatever state the ItemStateCopy holds when apply(...)
         * runs is what the view receives.
         */
        public final ItemStateCopy resource;

        SetResourceAction(ItemStateCopy resource) {
            super("setResource", AddToEndSingleStrategy.class);
            this.resource = resource;
        }

        @Override
        public void apply(MainScreen listener) {
            // A view keeping MainScreen's default setResource passes this on to
            // showResource(ItemStateCopy). The broadcaster's own showResource(ItemStateCopy)
            // queues a separate ShowItemResourceAction.
            listener.setResource(resource);
        }
    }

    public class ShowTemperatureAction extends ViewCommand<MainScreen> {

        /**
         * A primitive double, so the value is fixed at call time. NaN and infinities are stored
         * and replayed unchanged, because nothing here checks the range.
         */
        public final double temperature;

        ShowTemperatureAction(double temperature) {
            super("showTemperature", AddToEndSingleStrategy.class);
            this.temperature = temperature;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showTemperature(temperature);
        }
    }

    /**
     * Shares the name showProgress with ShowProgressMessageAction, but the two are separate
     * classes with different strategies. This one replays the no-argument showProgress() and stays
     * queued after delivery; the other replays showProgress(int) and does not.
     */
    public class ShowProgressAction extends ViewCommand<MainScreen> {

        ShowProgressAction() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showProgress();
        }
    }

    public class HideProgressAction extends ViewCommand<MainScreen> {

        HideProgressAction() {
            // HideProgressAction and ShowProgressAction do not replace each other, so both can be
            // queued. For example, showProgress, hideProgress, showProgress leaves hideProgress
            // then showProgress in the queue, so a view attaching later ends up showing progress.
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.hideProgress();
        }
    }

    public class ShowMenuPopupAction extends ViewCommand<MainScreen> {

        /**
         * Stored as passed, and true and false calls share this class and strategy. Being
         * one-execution, neither is kept once delivered, so a view attaching after the popup was
         * shown or closed is not told the last popup state.
         */
        public final boolean visible;

        ShowMenuPopupAction(boolean visible) {
            super("showMenuPopup", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showMenuPopup(visible);
        }
    }

    public class SetDoubleLockScreenInfoViewVisibleAction extends ViewCommand<MainScreen> {

        /**
         * Unlike showMenuPopup, this flag stays queued. setDoubleLockScreenInfoViewVisible(true)
         * then (false) leaves only the false command, so a view attaching later is set to false
         * once, without first being set to true.
         */
        public final boolean visible;

        SetDoubleLockScreenInfoViewVisibleAction(boolean visible) {
            super("setDoubleLockScreenInfoViewVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.setDoubleLockScreenInfoViewVisible(visible);
        }
    }

    public class FinishAction extends ViewCommand<MainScreen> {

        FinishAction() {
            // finish stays queued after delivery, so each view that attaches afterwards also
            // receives finish on replay. Repeated finish calls leave a single command.
            super("finish", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.finish();
        }
    }

    public class ShowAskForLocationPermissionLayoutAction extends ViewCommand<MainScreen> {

        ShowAskForLocationPermissionLayoutAction() {
            super("showAskForLocationPermissionLayout", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            // A view keeping MainScreen's default turns this into showLocationError. A direct
            // showLocationError() on the broadcaster queues ShowLocationErrorAction instead, and
            // the two classes do not replace each other, so both can be queued and replayed.
            listener.showAskForLocationPermissionLayout();
        }
    }

    public class ShowResourceAction extends ViewCommand<MainScreen> {

        /**
         * Name and type are both String, so the compiler cannot catch the two being swapped. The
         * constructor and apply(...) both keep the (name, type) order.
         */
        public final String resourceName;
        public final String resourceType;

        ShowResourceAction(String resourceName, String resourceType) {
            // This (String, String) showResource is one-execution, while ShowItemResourceAction
            // for the ItemStateCopy overload is kept after delivery. They share the name
            // showResource but not a class or a strategy.
            super("showResource", OneExecutionStateStrategy.class);
            this.resourceName = resourceName;
            this.resourceType = resourceType;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showResource(resourceName, resourceType);
        }
    }

    public class ShowCoinsAction extends ViewCommand<MainScreen> {

        ShowCoinsAction() {
            super("showCoins", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            // Replays showCoins, which a view keeping MainScreen's default turns into showDetails.
            listener.showCoins();
        }
    }

    public class OnMyBalanceClickAction extends ViewCommand<MainScreen> {

        OnMyBalanceClickAction() {
            // The click callbacks here and in OnSettingsMenuClickAction are one-execution. A click
            // passed on while no view is attached is delivered once, to the first view that
            // attaches.
            super("onMyBalanceClick", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.onMyBalanceClick();
        }
    }

    public class OnSettingsMenuClickAction extends ViewCommand<MainScreen> {

        OnSettingsMenuClickAction() {
            super("onSettingsMenuClick", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.onSettingsMenuClick();
        }
    }

    public class ShowHomeScreenAction extends ViewCommand<MainScreen> {

        ShowHomeScreenAction() {
            super("showHomeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            // A view keeping MainScreen's default turns showHomeScreen into dismissAd.
            listener.showHomeScreen();
        }
    }

    public class HideResourceAction extends ViewCommand<MainScreen> {

        HideResourceAction() {
            // Kept after delivery, and a view keeping MainScreen's default runs showLoading for
            // it. Each view attaching later therefore goes through showLoading again on replay.
            super("hideResource", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.hideResource();
        }
    }

    public class ShowRequestLocationDialogAction extends ViewCommand<MainScreen> {

        /**
         * The array reference is stored, not copied, so changing its elements after the call
         * changes what a replay passes. requestCode is an int and fixed at call time. Being
         * one-execution, the dialog request is not repeated for views attaching after delivery.
         */
        public final String[] permissions;
        public final int requestCode;

        ShowRequestLocationDialogAction(String[] permissions, int requestCode) {
            super("showRequestLocationDialog", OneExecutionStateStrategy.class);
            this.permissions = permissions;
            this.requestCode = requestCode;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showRequestLocationDialog(permissions, requestCode);
        }
    }

    public class HidePopupAction extends ViewCommand<MainScreen> {

        HidePopupAction() {
            // hidePopup stays queued while showMenuPopup does not. Once both have been delivered
            // to an attached view, a view attaching later replays hidePopup only.
            super("hidePopup", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.hidePopup();
        }
    }

    public class HideWeatherAction extends ViewCommand<MainScreen> {

        HideWeatherAction() {
            // A view keeping MainScreen's default turns hideWeather into showUnavailable. Both are
            // one-execution commands.
            super("hideWeather", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.hideWeather();
        }
    }

    public class ShowLoadingWeatherProgressAction extends ViewCommand<MainScreen> {

        ShowLoadingWeatherProgressAction() {
            // A view keeping MainScreen's default runs showLocating for this. Of this pair, only
            // the loading command stays queued after delivery. Once both
            // showLoadingWeatherProgress and hideWeather have reached an attached view, a view
            // attaching later replays showLoadingWeatherProgress but not hideWeather.
            super("showLoadingWeatherProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showLoadingWeatherProgress();
        }
    }

    /**
     * One recorded startResolutionForResult call. The ResolvableApiException is kept by reference.
     */
    public class StartResolutionForResultAction extends ViewCommand<MainScreen> {

        public final ResolvableApiException resolution;

        StartResolutionForResultAction(ResolvableApiException resolution) {
            // One-execution, so the exception goes to the views attached at the call, or waits for
            // the first view to attach. It is not handed out again after that.
            super("startResolutionForResult", OneExecutionStateStrategy.class);
            this.resolution = resolution;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.startResolutionForResult(resolution);
        }
    }

    public class HandleErrorAction extends ViewCommand<MainScreen> {

        HandleErrorAction() {
            super("handleError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            // A view keeping MainScreen's default passes handleError on to the no-argument
            // showError().
            listener.handleError();
        }
    }

    public class HideErrorViewAction extends ViewCommand<MainScreen> {

        HideErrorViewAction() {
            // One-execution like each error action here, so neither an error nor hideErrorView is
            // replayed to a view that attaches after delivery.
            super("hideErrorView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.hideErrorView();
        }
    }

    public class ShowErrorAction extends ViewCommand<MainScreen> {

        public final String message;

        ShowErrorAction(String message) {
            // ShowErrorAction, ShowErrorCodeAction and ShowErrorStateAction all pass the name
            // showError. Each apply(...) picks its overload by argument (String, int or none), so
            // the three classes must stay distinct.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showError(message);
        }
    }

    public class ShowErrorCodeAction extends ViewCommand<MainScreen> {

        /**
         * A view keeping MainScreen's default passes this value to showProgress(int). For example,
         * showError(3) ends as showProgress(3) on that view.
         */
        public final int errorCode;

        ShowErrorCodeAction(int errorCode) {
            super("showError", OneExecutionStateStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showError(errorCode);
        }
    }

    /**
     * Every method below follows the same order: build the action and pass it to beforeApply, then
     * call each view in views in iteration order, then pass the same action to afterApply.
     */
    @Override
    public void hideResource() {
        final HideResourceAction action = new HideResourceAction();
        // This happens before the null check, so the action is passed to beforeApply even while no view is
        // attached.
        viewCommands.beforeApply(action);
        // When views is null or empty, no view is called and afterApply is skipped, so beforeApply and
        // afterApply are not always paired.
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                // If a view throws, the loop stops. Later views and afterApply are skipped, and the
                // exception reaches the caller.
                subscriber.hideResource();
            }
            // The same action instance goes to afterApply, but only after every view in views has returned.
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void hideErrorView() {
        final HideErrorViewAction action = new HideErrorViewAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.hideErrorView();
            }
            viewCommands.afterApply(action);
        }
    }

    /**
     * If a view throws here, afterApply is skipped and this one-execution command stays in the
     * queue. The next view to attach then receives onLaunchDialogDismissed as well.
     */
    @Override
    public void onLaunchDialogDismissed() {
        final OnLaunchDialogDismissedAction action = new OnLaunchDialogDismissedAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.onLaunchDialogDismissed();
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void requestAd() {
        final RequestAdAction requestAdAction = new RequestAdAction();
        viewCommands.beforeApply(requestAdAction);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.requestAd();
            }
            viewCommands.afterApply(requestAdAction);
        }
    }

    /**
     * Overrides MainScreen's default, so the broadcaster does not call showLocationError itself.
     * Each view's own showAskForLocationPermissionLayout decides whether that happens.
     */
    @Override
    public void showAskForLocationPermissionLayout() {
        final ShowAskForLocationPermissionLayoutAction action = new ShowAskForLocationPermissionLayoutAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showAskForLocationPermissionLayout();
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void onSettingsMenuClick() {
        final OnSettingsMenuClickAction action = new OnSettingsMenuClickAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.onSettingsMenuClick();
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void destroyAd() {
        final DestroyAdAction action = new DestroyAdAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.destroyAd();
            }
            viewCommands.afterApply(action);
        }
    }

    /**
     * name and type reach the action and every view in the same (name, type) order. The values
     * stored in the action matter only when the command waits in the queue, because no view was
     * attached or a view threw.
     */
    @Override
    public void showResource(String name, String type) {
        final ShowResourceAction action = new ShowResourceAction(name, type);
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showResource(name, type);
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void onMyBalanceClick() {
        final OnMyBalanceClickAction action = new OnMyBalanceClickAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.onMyBalanceClick();
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void finishTutorial() {
        final FinishTutorialAction action = new FinishTutorialAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.finishTutorial();
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void showOverlayPermissionsSettings() {
        final ShowOverlayPermissionsSettingsAction action = new ShowOverlayPermissionsSettingsAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showOverlayPermissionsSettings();
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void showLoadingWeatherProgress() {
        final ShowLoadingWeatherProgressAction action = new ShowLoadingWeatherProgressAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showLoadingWeatherProgress();
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void showMenuPopup(boolean visible) {
        final ShowMenuPopupAction action = new ShowMenuPopupAction(visible);
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showMenuPopup(visible);
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void showCoins() {
        final ShowCoinsAction action = new ShowCoinsAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showCoins();
            }
            viewCommands.afterApply(action);
        }
    }

    /**
     * Example: loadAd("a") then loadAd("b") with one view attached calls that view with "a" and
     * then "b". It leaves a single LoadAdAction holding "b" in the queue for views attaching
     * later.
     */
    @Override
    public void loadAd(String adId) {
        final LoadAdAction loadAdAction = new LoadAdAction(adId);
        viewCommands.beforeApply(loadAdAction);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.loadAd(adId);
            }
            viewCommands.afterApply(loadAdAction);
        }
    }

    @Override
    public void showSwipeTopScreen() {
        final ShowSwipeTopAction action = new ShowSwipeTopAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showSwipeTopScreen();
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void showHomeScreen() {
        final ShowHomeScreenAction action = new ShowHomeScreenAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showHomeScreen();
            }
            viewCommands.afterApply(action);
        }
    }

    /**
     * Overrides the default that forwards to showMessage. The broadcaster queues ShowErrorAction
     * and calls each view's showError(String), so whether showMessage runs is up to each view.
     */
    @Override
    public void showError(String message) {
        final ShowErrorAction action = new ShowErrorAction(message);
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showError(message);
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void showProgress() {
        final ShowProgressAction progressAction = new ShowProgressAction();
        viewCommands.beforeApply(progressAction);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showProgress();
            }
            viewCommands.afterApply(progressAction);
        }
    }

    /**
     * The overload is chosen at compile time from the argument type. showError(5) arrives here and
     * queues a ShowErrorCodeAction holding 5, not a ShowErrorAction.
     */
    @Override
    public void showError(int error) {
        final ShowErrorCodeAction errorAction = new ShowErrorCodeAction(error);
        viewCommands.beforeApply(errorAction);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showError(error);
            }
            viewCommands.afterApply(errorAction);
        }
    }

    @Override
    public void setSelectedSearchEngine(SearchEngine searchEngine) {
        final SetSelectedSearchEngineAction action = new SetSelectedSearchEngineAction(searchEngine);
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.setSelectedSearchEngine(searchEngine);
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void handleError() {
        final HandleErrorAction handleErrorAction = new HandleErrorAction();
        viewCommands.beforeApply(handleErrorAction);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.handleError();
            }
            viewCommands.afterApply(handleErrorAction);
        }
    }

    @Override
    public void setDoubleLockScreenInfoViewVisible(boolean visible) {
        final SetDoubleLockScreenInfoViewVisibleAction action = new SetDoubleLockScreenInfoViewVisibleAction(visible);
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.setDoubleLockScreenInfoViewVisible(visible);
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void showSwipeRightScreen() {
        final ShowSwipeRightAction action = new ShowSwipeRightAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showSwipeRightScreen();
            }
            viewCommands.afterApply(action);
        }
    }

    /**
     * Each attached view receives the same ResolvableApiException instance in turn. If no view was
     * attached, the action keeps that instance for a queued replay.
     */
    @Override
    public void startResolutionForResult(ResolvableApiException resolution) {
        final StartResolutionForResultAction action = new StartResolutionForResultAction(resolution);
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.startResolutionForResult(resolution);
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void hideWeather() {
        final HideWeatherAction action = new HideWeatherAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.hideWeather();
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void hidePopup() {
        final HidePopupAction action = new HidePopupAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.hidePopup();
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void hideProgress() {
        final HideProgressAction action = new HideProgressAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.hideProgress();
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void initTutorialSwipeListeners() {
        final InitTutorialSwipeListenersAction action = new InitTutorialSwipeListenersAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.initTutorialSwipeListeners();
            }
            viewCommands.afterApply(action);
        }
    }

    /**
     * Every view gets the caller's array itself. If one view changes its elements, the next view
     * in the loop and any queued replay see the changed contents.
     */
    @Override
    public void showRequestLocationDialog(String[] permissions, int requestCode) {
        final ShowRequestLocationDialogAction showRequestLocationDialogAction = new ShowRequestLocationDialogAction(permissions, requestCode);
        viewCommands.beforeApply(showRequestLocationDialogAction);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showRequestLocationDialog(permissions, requestCode);
            }
            viewCommands.afterApply(showRequestLocationDialogAction);
        }
    }

    /**
     * The value is named result here but stored in the action's temperature field. A new call
     * replaces the queued one, so only the last temperature is replayed.
     */
    @Override
    public void showTemperature(double result) {
        final ShowTemperatureAction action = new ShowTemperatureAction(result);
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showTemperature(result);
            }
            viewCommands.afterApply(action);
        }
    }

    /**
     * Overrides the default that forwards to showResource and queues SetResourceAction instead.
     * That command does not replace a queued ShowItemResourceAction, so setResource and
     * showResource(ItemStateCopy) can both be replayed.
     */
    @Override
    public void setResource(ItemStateCopy resourceItemState) {
        final SetResourceAction setResourceAction = new SetResourceAction(resourceItemState);
        viewCommands.beforeApply(setResourceAction);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.setResource(resourceItemState);
            }
            viewCommands.afterApply(setResourceAction);
        }
    }

    @Override
    public void finish() {
        final FinishAction action = new FinishAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.finish();
            }
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void showSwipeLeftScreen() {
        final ShowSwipeLeftAction action = new ShowSwipeLeftAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showSwipeLeftScreen();
            }
            viewCommands.afterApply(action);
        }
    }

    /**
     * Queues ShowAdAction rather than ResetViewAction. A queued showAd and a queued resetView
     * therefore do not replace each other, even though a view keeping the default treats them
     * alike.
     */
    @Override
    public void showAd() {
        final ShowAdAction action = new ShowAdAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showAd();
            }
            viewCommands.afterApply(action);
        }
    }

    public class DismissAdAction extends ViewCommand<MainScreen> {
        DismissAdAction() {
            // Unlike ShowAdAction and DestroyAdAction, dismissAd is one-execution, so after
            // delivery it is not replayed to views that attach later.
            super("dismissAd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.dismissAd();
        }
    }

    /**
     * A view keeping MainScreen's default showHomeScreen calls its own dismissAd. The
     * broadcaster's showHomeScreen queues ShowHomeScreenAction and does not reach this method.
     */
    @Override
    public void dismissAd() {
        final DismissAdAction action = new DismissAdAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.dismissAd();
            }
            viewCommands.afterApply(action);
        }
    }

    public class ResetViewAction extends ViewCommand<MainScreen> {
        ResetViewAction() {
            super("resetView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.resetView();
        }
    }

    /**
     * Example: resetView() then showAd() leaves ResetViewAction followed by ShowAdAction in the
     * queue. A view that keeps the default showAd and attaches later therefore runs resetView
     * twice on replay.
     */
    @Override
    public void resetView() {
        final ResetViewAction action = new ResetViewAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.resetView();
            }
            viewCommands.afterApply(action);
        }
    }

    public class ShowDetailsAction extends ViewCommand<MainScreen> {
        ShowDetailsAction() {
            // showCoins on a view keeping the default ends in that view's showDetails, but here
            // the two are queued as separate one-execution commands.
            super("showDetails", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showDetails();
        }
    }

    @Override
    public void showDetails() {
        final ShowDetailsAction action = new ShowDetailsAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showDetails();
            }
            viewCommands.afterApply(action);
        }
    }

    public class ShowErrorStateAction extends ViewCommand<MainScreen> {
        ShowErrorStateAction() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showError();
        }
    }

    /**
     * The broadcaster's handleError queues HandleErrorAction and does not call this method. This
     * method queues ShowErrorStateAction only when showError() itself is called on the
     * broadcaster.
     */
    @Override
    public void showError() {
        final ShowErrorStateAction action = new ShowErrorStateAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showError();
            }
            viewCommands.afterApply(action);
        }
    }

    public class ShowLoadingAction extends ViewCommand<MainScreen> {
        ShowLoadingAction() {
            // Kept after delivery like HideResourceAction, which a view keeping the default turns
            // into showLoading. As different classes, both can be queued, and a new view runs
            // showLoading for each.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showLoading();
        }
    }

    @Override
    public void showLoading() {
        final ShowLoadingAction action = new ShowLoadingAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showLoading();
            }
            viewCommands.afterApply(action);
        }
    }

    public class ShowLocatingAction extends ViewCommand<MainScreen> {
        ShowLocatingAction() {
            // Kept after delivery. showLoadingWeatherProgress on a view keeping the default ends
            // in that view's showLocating, but here it is queued as a command of its own.
            super("showLocating", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showLocating();
        }
    }

    @Override
    public void showLocating() {
        final ShowLocatingAction action = new ShowLocatingAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showLocating();
            }
            viewCommands.afterApply(action);
        }
    }

    public class ShowLocationErrorAction extends ViewCommand<MainScreen> {
        ShowLocationErrorAction() {
            super("showLocationError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showLocationError();
        }
    }

    @Override
    public void showLocationError() {
        final ShowLocationErrorAction action = new ShowLocationErrorAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showLocationError();
            }
            viewCommands.afterApply(action);
        }
    }

    public class ShowLocationResolutionAction extends ViewCommand<MainScreen> {
        /**
         * Held by reference like StartResolutionForResultAction's resolution. Being one-execution,
         * it leaves the queue once delivered and waits there only while no view is attached.
         */
        public final ResolvableApiException resolvable;

        ShowLocationResolutionAction(ResolvableApiException resolvable) {
            super("showLocationResolution", OneExecutionStateStrategy.class);
            this.resolvable = resolvable;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showLocationResolution(resolvable);
        }
    }

    @Override
    public void showLocationResolution(ResolvableApiException resolvable) {
        final ShowLocationResolutionAction action = new ShowLocationResolutionAction(resolvable);
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showLocationResolution(resolvable);
            }
            viewCommands.afterApply(action);
        }
    }

    public class ShowItemResourceAction extends ViewCommand<MainScreen> {
        public final ItemStateCopy itemStateCopy;

        ShowItemResourceAction(ItemStateCopy itemStateCopy) {
            super("showResource", AddToEndSingleStrategy.class);
            this.itemStateCopy = itemStateCopy;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showResource(itemStateCopy);
        }
    }

    /**
     * Example: setResource(a) then showResource(b) leaves SetResourceAction(a) and
     * ShowItemResourceAction(b) queued. A view keeping the default setResource then replays
     * showResource(a) followed by showResource(b).
     */
    @Override
    public void showResource(ItemStateCopy itemStateCopy) {
        final ShowItemResourceAction action = new ShowItemResourceAction(itemStateCopy);
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showResource(itemStateCopy);
            }
            viewCommands.afterApply(action);
        }
    }

    public class ShowTitlesAction extends ViewCommand<MainScreen> {
        /**
         * A view keeping MainScreen's default showResource(name, type) calls showTitles with name
         * as title and type as subtitle, in that order.
         */
        public final String title;
        public final String subtitle;

        ShowTitlesAction(String title, String subtitle) {
            super("showTitles", OneExecutionStateStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showTitles(title, subtitle);
        }
    }

    @Override
    public void showTitles(String title, String subtitle) {
        final ShowTitlesAction action = new ShowTitlesAction(title, subtitle);
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showTitles(title, subtitle);
            }
            viewCommands.afterApply(action);
        }
    }

    public class ShowUnavailableAction extends ViewCommand<MainScreen> {
        ShowUnavailableAction() {
            super("showUnavailable", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showUnavailable();
        }
    }

    @Override
    public void showUnavailable() {
        final ShowUnavailableAction action = new ShowUnavailableAction();
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showUnavailable();
            }
            viewCommands.afterApply(action);
        }
    }

    public class ShowProgressMessageAction extends ViewCommand<MainScreen> {
        /**
         * The int given to showProgress(int). Unlike the no-argument ShowProgressAction this is
         * one-execution, so the status is not replayed after delivery. A view keeping the default
         * showError(int) also arrives here.
         */
        public final int status;

        ShowProgressMessageAction(int status) {
            super("showProgress", OneExecutionStateStrategy.class);
            this.status = status;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showProgress(status);
        }
    }

    /**
     * Example: showProgress(2) with no view attached stays queued. It is delivered once, as
     * showProgress(2), to the first view that attaches, and then dropped.
     */
    @Override
    public void showProgress(int status) {
        final ShowProgressMessageAction action = new ShowProgressMessageAction(status);
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showProgress(status);
            }
            viewCommands.afterApply(action);
        }
    }

    public class ShowMessageAction extends ViewCommand<MainScreen> {
        /**
         * showError(String) on a view keeping MainScreen's default arrives in that view's
         * showMessage with the same text.
         */
        public final String msg;

        ShowMessageAction(String msg) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(MainScreen listener) {
            listener.showMessage(msg);
        }
    }

    /**
     * Nothing checks msg, so a null message is queued and passed to each view as it is.
     */
    @Override
    public void showMessage(String msg) {
        final ShowMessageAction action = new ShowMessageAction(msg);
        viewCommands.beforeApply(action);
        if (views != null && !views.isEmpty()) {
            final Iterator<MainScreen> iter = views.iterator();
            while (iter.hasNext()) {
                final MainScreen subscriber = iter.next();
                subscriber.showMessage(msg);
            }
            viewCommands.afterApply(action);
        }
    }
}
