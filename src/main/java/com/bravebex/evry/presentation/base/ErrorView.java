package com.bravebex.evry.presentation.base;

/**
 * Error display. The text form takes server text, and the code form takes a string resource id.
 */
public interface ErrorView extends d3.i_2 {
    public void showErrorMessage(String message);

    public void showErrorCode(int messageCode);
}
