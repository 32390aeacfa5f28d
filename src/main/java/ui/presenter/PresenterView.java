package ui.presenter;

import moxy.MvpView;

public interface PresenterView extends MvpView {

    /**
     * Receives ResourceIds.NETWORK_ERROR_MESSAGE from the base presenter when a network error occurs.
     */
    void showProgress(final int messageId);

    void showMessage(String msg);
}
