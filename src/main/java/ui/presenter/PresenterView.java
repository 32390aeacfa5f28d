package ui.presenter;

import moxy.MvpView;

public interface PresenterView extends MvpView {

    /**
     * Receives ResourceIds.PROGRESS from the base presenter when a network error occurs.
     */
    void showProgress(final int status);

    void showMessage(String msg);
}
