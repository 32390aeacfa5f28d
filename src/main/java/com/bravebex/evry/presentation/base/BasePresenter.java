/*
 * Base presenter that ties a screen's background work and error display to the presenter's
 * lifetime. The job, the coroutine context, the subscription container and the error consumer are
 * each built lazily on first use and then reused. Coroutines run on the main dispatcher under a
 * supervisor job, and their uncaught exceptions are passed to the same consumer that handles Rx
 * errors. That consumer logs the error and shows a connection message for I/O failures. All other
 * errors go to ErrorHandler. Back presses pass through a subject and a throttle before they reach
 * onBackPressed.
 */
package com.bravebex.evry.presentation.base;

import com.joom.lightsaber.Injector;
import android.util.Log;
import com.bravebex.extension.lockscreen.R;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.joom.lightsaber.internal.MembersInjector;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import logging.Logger;
import moxy.MvpPresenter;
import app.tracking.ActionTracker;
import kotlin.Unit;
import io.reactivex.Observable;

/**
 * Base for presenters. Coroutine work runs in one context built from scope, and Rx subscriptions
 * go into one container, so onDestroy() can end both together. Errors from either path reach
 * getErrorConsumer().
 */
public abstract class BasePresenter extends MvpPresenter implements Presenter, CoroutineScope, MembersInjector {
    public static final Companion Companion;

    /**
     * Holds this presenter and looks up the error consumer only when an exception arrives, so
     * building it in the constructor creates nothing lazy early.
     */
    private final CoroutineExceptionHandler exceptionHandler;
    private final ErrorHandler errorHandler;

    private PublishSubject<Unit> backPressSubject = PublishSubject.create();
    /**
     * Stays null until injectMethods runs; ServerErrorMessageListener throws if it finds null here
     * in non-release builds.
     */
    private ActionTracker actionTracker;

    /**
     * One job per presenter instance, created by the first getScope() call, which usually comes
     * from the first getCoroutineContext() call.
     */
    private final Lazy scope = LazyKt.lazy(SupervisorJobFactory.INSTANCE);
    private final Lazy presenterContext = LazyKt.lazy(new ContextProvider());
    private final Lazy subscriptions = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);

    /**
     * Built on the first getErrorConsumer() call and then reused. It is an inner class so it can
     * reach the view state and getErrorHandler().
     */
    private final Lazy defaultErrorConsumer = LazyKt.lazy(new ErrorConsumerProvider());

    public BasePresenter(ErrorHandler errorHandler) {
        super();
        exceptionHandler = new PresenterExceptionHandler(CoroutineExceptionHandler.Key, this);
        this.errorHandler = errorHandler;
    }

    /**
     * Static accessor for ServerErrorMessageListener. It returns null until injectMethods
     * has run.
     */
    public static final ActionTracker getActionTracker(BasePresenter presenter) {
        return presenter.actionTracker;
    }

    /**
     * Only pushes into the subject. onBackPressed is reached through the subscription made in onFirstViewAttach(),
     * so calls before onFirstViewAttach() are not handled there.
     */
    public void emitBackAction() {
        backPressSubject.onNext(Unit.INSTANCE);
    }

    @Override
    public Disposable subscribeCompletable(Completable receiver, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        return Presenter.PresenterDefaults.subscribeCompletable(this, receiver, onSuccess, onError);
    }

    @Override
    public <T> Disposable subscribeObservable(Observable<T> receiver, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete) {
        return Presenter.PresenterDefaults.subscribeObservable(this, receiver, onNext, onError, onComplete);
    }

    @Override
    public CompositeDisposable getSubscriptions() {
        return (CompositeDisposable) subscriptions.getValue();
    }

    @Override
    public Function1<Throwable, Unit> getErrorConsumer() {
        return (Function1<Throwable, Unit>) defaultErrorConsumer.getValue();
    }

    @Override
    public void injectFields(Injector appComponent) {

    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return (CoroutineContext) presenterContext.getValue();
    }

    @Override
    public void injectMethods(Injector appComponent) {
        // Without this call actionTracker stays null.
        actionTracker = appComponent.getInstance(ActionTracker.class);
    }

    @Override
    public void onDestroy() {
        // This class's cleanup runs before super.onDestroy(): first the coroutine context, then the
        // subscription container.
        JobKt.cancel(getCoroutineContext(), null);
        // If no coroutine or subscription was ever used, the getters build the job and container
        // here just so they can be cancelled and disposed. Once the container is disposed, RxJava
        // disposes anything added to it at once, so subscriptions made after onDestroy never stay
        // active.
        getSubscriptions().dispose();
        super.onDestroy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Back actions pass through throttleFirst with a 2-second window before they reach onBackPressed.
        Observable<Unit> backAction = backPressSubject.throttleFirst(2L, TimeUnit.SECONDS);
        // Mask 6 sets bits 2 and 4: onError becomes getErrorConsumer() and onComplete becomes the
        // no-op EmptyCompletion. Bit 1 is clear, so BackPressHandler stays as onNext. Example:
        // presses at 0 s, 1.5 s and 2.1 s reach onBackPressed only at 0 s and 2.1 s.
        Presenter.PresenterDefaults.subscribeObservableWithDefaults(this, backAction, new BackPressHandler(), null, null, 6, null);
    }

    /**
     * Empty, so a back action does nothing unless a subclass overrides this.
     */
    public void onBackPressed() {

    }

    protected CoroutineExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    protected final ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public CompletableJob getScope() {
        return (CompletableJob) scope.getValue();
    }

    static {
        Companion = new Companion(null);
    }

    // Builds the presenter's coroutine context: its job, the main dispatcher and the exception handler.
    private final class ContextProvider extends Lambda<CoroutineContext> implements Function0<CoroutineContext> {
        ContextProvider() {
            super(0);
        }

        @Override
        public final CoroutineContext invoke() {
            // Each element has its own key, so none replaces another. The supervisor job parents
            // launched coroutines, Main runs them on the UI thread, and the handler receives their
            // uncaught exceptions.
            return getScope().plus(Dispatchers.getMain()).plus(getExceptionHandler());
        }
    }

    private final class ErrorConsumerProvider extends Lambda<PresenterErrorConsumer> implements Function0<PresenterErrorConsumer> {
        ErrorConsumerProvider() {
            super(0);
        }

        @Override
        public final PresenterErrorConsumer invoke() {
            return new PresenterErrorConsumer();
        }
    }

    /**
     * Adapts each Unit from the throttled stream into a call to onBackPressed. invoke always
     * returns Unit.
     */
    private final class BackPressHandler extends Lambda implements Function1 {
        BackPressHandler() {
            super(1);
        }

        public final void onBackAction(Unit unit) {
            onBackPressed();
        }

        @Override
        public Object invoke(Object value) {
            onBackAction((Unit) value);
            return Unit.INSTANCE;
        }
    }

    public class PresenterErrorConsumer extends ErrorConsumer {
        public PresenterErrorConsumer() {
            super();
        }

        @Override
        public void handleError(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            String message = error.getMessage();
            // A null message becomes an empty string. A failure with no message is then logged as
            // " >> " followed by its stack trace, and "" is passed to ServerErrorMessageListener.
            if (message == null) {
                message = "";
            }
            String loggingMessage = message + " >> " + Log.getStackTraceString(error);
            Logger.logger.log("BaseMoxyPresenter", loggingMessage);
            // UnknownHostException is itself an IOException, so every IOException takes this
            // branch and is shown here without reaching ErrorHandler.
            if ((error instanceof UnknownHostException) || (error instanceof IOException)) {
                showConnectionError();
            } else {
                // The listener carries the raw exception message, not the localized text that
                // ErrorHandler resolves.
                getErrorHandler().handle(error, new ServerErrorMessageListener(BasePresenter.this, message));
            }
        }

        /**
         * Casts getViewState() to ErrorView, so the attached view type must implement ErrorView.
         */
        public void showConnectionError() {
            ((ErrorView) BasePresenter.this.getViewState()).showErrorCode(R.string.lockscreen_bad_connection_message);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
