/*
 * Coroutine exception handler placed in BasePresenter's context. It passes each uncaught coroutine
 * exception to the presenter's error consumer, so coroutine failures are logged and shown the same
 * way as Rx errors.
 */
package com.bravebex.evry.presentation.base;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PresenterExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    final BasePresenter presenter;

    public PresenterExceptionHandler(CoroutineExceptionHandler.Key key, BasePresenter presenter) {
        super(key);
        this.presenter = presenter;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        this.presenter.getErrorConsumer().invoke(exception);
    }
}
