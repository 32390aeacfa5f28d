package lockscreen;

import com.google.android.gms.common.api.ResolvableApiException;

import content.ItemStateCopy;

import ui.presenter.PresenterView;

/**
 * View contract driven by BaseLockScreenPresenter. Each method is a UI command issued by the
 * presenter.
 */
public interface LockScreenView extends PresenterView {
    void clearUi();

    void dismissAd();

    void hideContent();

    void hideProgress();

    void showRequestLocationDialog(String[] permissions, int requestCode);

    void resetView();

    void setFullscreen(boolean z);

    void setInteractive(boolean z);

    void showAdAction(String str);

    void showDetails();

    void showError();

    void showErrorScreen();

    void showHelp();

    void showLoading();

    void showLocating();

    void showLocationError();

    /**
     * Called only when location services are off and the location state carries a non-null status.
     */
    void showLocationResolution(ResolvableApiException resolvable);

    void showLockScreen();

    void showOffer();

    void showProgress();

    void showResource(ItemStateCopy itemStateCopy);

    void showRetryPrompt();

    /**
     * Receives the unboxed temperature returned by the weather source.
     */
    void showTemperature(double d);

    void showTitles(String str, String str2);

    void showUnavailable();
}
