/*
 * Operations the lock screen presenter calls on its view: progress, error and location states, ad
 * loading and removal, menus and navigation. Results from the presenter's background streams reach
 * these methods on the Android main thread.
 */
package lockscreen;

import com.google.android.gms.common.api.ResolvableApiException;

import content.ItemStateCopy;

import ui.presenter.PresenterView;

public interface LockScreenView extends PresenterView {
    void destroyAd();

    void dismissAd();

    void requestAd();

    void hideProgress();

    /**
     * The presenter passes its location permissions and the request code 9823.
     */
    void showRequestLocationDialog(String[] permissions, int requestCode);

    void resetView();

    void showMenuPopup(boolean visible);

    void setDoubleLockScreenInfoViewVisible(boolean visible);

    void loadAd(String adId);

    void showDetails();

    void showError();

    void onSettingsMenuClick();

    void finish();

    void showLoading();

    void showLocating();

    void showLocationError();

    /**
     * Receives the resolvable exception from a location state when location services are turned
     * off.
     */
    void showLocationResolution(ResolvableApiException resolvable);

    void hidePopup();

    void hideErrorView();

    void showProgress();

    void showResource(ItemStateCopy itemStateCopy);

    void onMyBalanceClick();

    void showTemperature(double temperature);

    void showTitles(String title, String subtitle);

    void showUnavailable();
}
