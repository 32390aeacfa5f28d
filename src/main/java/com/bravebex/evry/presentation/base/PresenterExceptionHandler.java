package com.bravebex.evry.presentation.base;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Sends uncaught coroutine exceptions to the presenter's error consumer. They get the same logging
 * and user messages as Rx errors.
 */
public final class PresenterExceptionHandler extends zb.a_2 implements CoroutineExceptionHandler {
    final BasePresenter presenter;

    public PresenterExceptionHandler(CoroutineExceptionHandler.a_2 key, BasePresenter presenter) {
        super(key);
        this.presenter = presenter;
    }

    @Override
    public void handleException(zb.g_2 context, Throwable exception) {
        this.presenter.getErrorConsumer().f(exception);
    }
}
