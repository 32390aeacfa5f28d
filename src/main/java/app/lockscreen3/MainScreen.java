/*
 * Declares the commands a lock screen view receives beyond those inherited from LockScreenView:
 * tutorial swipe screens, overlay-permission settings, search-engine choice and launch-dialog
 * dismissal. A view must implement those abstract methods itself and can keep the default bodies
 * below.
 */
package app.lockscreen3;

import content.ItemStateCopy;
import com.google.android.gms.common.api.ResolvableApiException;
import lockscreen.LockScreenView;
import search.SearchEngine;

public interface MainScreen extends LockScreenView {

    void onLaunchDialogDismissed();

    void initTutorialSwipeListeners();

    void finishTutorial();

    void showOverlayPermissionsSettings();

    void showSwipeLeftScreen();

    void showSwipeRightScreen();

    void showSwipeTopScreen();

    void setSelectedSearchEngine(SearchEngine searchEngine);

    // The view state's commands under their earlier names, each carried out by the command that
    // took its place.
    default void showAd() {
        // A view that keeps these bodies runs whatever command each one forwards to.
        // ScreenBroadcaster overrides all of them, so a call made on it is queued under the
        // default method's own name, and the forwarding happens later inside the views.
        resetView();
    }

    default void setResource(ItemStateCopy resource) {
        showResource(resource);
    }

    default void showAskForLocationPermissionLayout() {
        showLocationError();
    }

    default void showResource(String name, String type) {
        showTitles(name, type);
    }

    default void showCoins() {
        showDetails();
    }

    default void showHomeScreen() {
        dismissAd();
    }

    default void hideResource() {
        showLoading();
    }

    default void hideWeather() {
        showUnavailable();
    }

    default void showLoadingWeatherProgress() {
        showLocating();
    }

    default void startResolutionForResult(ResolvableApiException resolution) {
        showLocationResolution(resolution);
    }

    default void handleError() {
        showError();
    }

    default void showError(String message) {
        showMessage(message);
    }

    default void showError(int error) {
        showProgress(error);
    }
}
