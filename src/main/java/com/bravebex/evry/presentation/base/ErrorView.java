/*
 * Error display contract: one method takes message text, the other a string resource id.
 */
package com.bravebex.evry.presentation.base;

import moxy.MvpView;

public interface ErrorView extends MvpView {
    public void showErrorMessage(String message);

    public void showErrorCode(int messageCode);
}
