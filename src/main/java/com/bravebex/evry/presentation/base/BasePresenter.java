package com.bravebex.evry.presentation.base;

import android.util.Log;
import com.bravebex.extension.lockscreen.R;
import ic.k_2;
import ic.l_2;
import injection.InjectableMarker;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.CoroutineExceptionHandler;
import logging.Logger2;
import sc.e0_2;
import sc.g1_2;
import sc.n0_2;
import sc.t_2;
import app.tracking.ActionTracker;
import vb.v_2;
import xa.m_2;

/**
 * Base for presenters. Coroutine work runs in one context built from scope, and Rx subscriptions
 * go into one container, so q() can end both together. Errors from either path reach
 * getErrorConsumer().
 */
public abstract class BasePresenter extends d3.g_2 implements Presenter, e0_2, InjectableMarker {
    public static final Companion Companion;

    private final CoroutineExceptionHandler exceptionHandler;
    private final ErrorHandler errorHandler;

    private tb.b_2<v_2> backPressSubject = tb.b_2.O();
    private ActionTracker actionTracker;

    private final vb.h_2 scope = vb.i_2.a(SupervisorJobFactory.INSTANCE);
    private final vb.h_2 presenterContext = vb.i_2.a(new ContextProvider());
    private final vb.h_2 subscriptions = vb.i_2.a(CompositeDisposableFactory.INSTANCE);

    private final vb.h_2 defaultErrorConsumer = vb.i_2.a(new ErrorConsumerProvider());

    public BasePresenter(ErrorHandler errorHandler) {
        super();
        // The handler is built with the CoroutineExceptionHandler key so the coroutine context can
        // find it. Uncaught coroutine exceptions then take the same path as Rx errors.
        exceptionHandler = new PresenterExceptionHandler(CoroutineExceptionHandler.c, this);
        this.errorHandler = errorHandler;
    }

    /**
     * Static accessor for ServerErrorMessageListener. It returns null until injectActionTracker
     * has run.
     */
    public static final ActionTracker getActionTracker(BasePresenter presenter) {
        return presenter.actionTracker;
    }

    /**
     * Only pushes into the subject. onBackPressed is reached through the subscription made in r(),
     * so calls before r() are not handled there.
     */
    public void emitBackAction() {
        backPressSubject.f(v_2.a);
    }

    @Override
    public ab.b_2 subscribeCompletable(xa.b_2 receiver, hc.a_2<v_2> onSuccess, hc.l_2<? super Throwable, v_2> onError) {
        return Presenter.PresenterDefaults.subscribeCompletable(this, receiver, onSuccess, onError);
    }

    @Override
    public <T> ab.b_2 subscribeObservable(m_2<T> receiver, hc.l_2<? super T, v_2> onNext, hc.l_2<? super Throwable, v_2> onError, hc.a_2<v_2> onComplete) {
        return Presenter.PresenterDefaults.subscribeObservable(this, receiver, onNext, onError, onComplete);
    }

    @Override
    public ab.a_2 getSubscriptions() {
        return (ab.a_2) subscriptions.getValue();
    }

    @Override
    public hc.l_2<Throwable, v_2> getErrorConsumer() {
        return (hc.l_2<Throwable, v_2>) defaultErrorConsumer.getValue();
    }

    @Override
    public void inject(va.b_2 appComponent) {

    }

    @Override
    public zb.g_2 j() {
        return (zb.g_2) presenterContext.getValue();
    }

    @Override
    public void injectActionTracker(va.b_2 appComponent) {
        actionTracker = appComponent.a(ActionTracker.class);
    }

    @Override
    public void q() {
        // This class's cleanup runs before super.q(): first the coroutine context, then the
        // subscription container.
        g1_2.f(j(), null, 1, null);
        getSubscriptions().c();
        super.q();
    }

    @Override
    protected void r() {
        super.r();
        // Back actions pass through H with a 2-second window before they reach onBackPressed.
        m_2<v_2> backAction = backPressSubject.H(2L, TimeUnit.SECONDS);
        // Mask 6 sets bits 2 and 4. onError becomes the error consumer and onComplete becomes the
        // empty completion. The back handler stays as onNext.
        Presenter.PresenterDefaults.subscribeObservableWithDefaults(this, backAction, new BackPressHandler(), null, null, 6, null);
    }

    /**
     * Hook for subclasses. By default it does nothing.
     */
    public void onBackPressed() {

    }

    protected CoroutineExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    protected final ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public t_2 getScope() {
        return (t_2) scope.getValue();
    }

    static {
        Companion = new Companion(null);
    }

    // Builds the presenter's coroutine context: its job, the main dispatcher and the exception handler.
    private final class ContextProvider extends l_2<zb.g_2> implements hc.a_2<zb.g_2> {
        ContextProvider() {
            super(0);
        }

        @Override
        public final zb.g_2 invoke() {
            return getScope().plus(n0_2.c()).plus(getExceptionHandler());
        }
    }

    private final class ErrorConsumerProvider extends l_2<PresenterErrorConsumer> implements hc.a_2<PresenterErrorConsumer> {
        ErrorConsumerProvider() {
            super(0);
        }

        @Override
        public final PresenterErrorConsumer invoke() {
            return new PresenterErrorConsumer();
        }
    }

    private final class BackPressHandler extends l_2 implements hc.l_2 {
        BackPressHandler() {
            super(1);
        }

        public final void onBackAction(v_2 unit) {
            onBackPressed();
        }

        @Override
        public Object f(Object value) {
            onBackAction((v_2) value);
            return v_2.a;
        }
    }

    /**
     * Logs every error first. IO errors then show the connection message, and all others go to
     * ErrorHandler.
     */
    public class PresenterErrorConsumer extends ErrorConsumer {
        public PresenterErrorConsumer() {
            super();
        }

        @Override
        public void handleError(Throwable error) {
            k_2.f(error, "error");
            String message = error.getMessage();
            // A null message becomes "". The log line and the server-error event then always get a
            // string.
            if (message == null) {
                message = "";
            }
            String loggingMessage = message + " >> " + Log.getStackTraceString(error);
            Logger2.logger.log("BaseMoxyPresenter", loggingMessage);
            // Both checks match any IOException, UnknownHostException included.
            if ((error instanceof UnknownHostException) || (error instanceof IOException)) {
                showConnectionError();
            } else {
                getErrorHandler().handle(error, new ServerErrorMessageListener(BasePresenter.this, message));
            }
        }

        /**
         * Casts p() to ErrorView, so the attached view type must implement ErrorView.
         */
        public void showConnectionError() {
            ((ErrorView) BasePresenter.this.p()).showErrorCode(R.string.lockscreen_bad_connection_message);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ic.g_2 marker) {
            this();
        }
    }
}
