/*
 * Base for Moxy presenters that subscribe RxJava Completable, Single and Observable streams to
 * caller callbacks. Subscriptions made through compositeSubscribe, subscribeSingle and
 * subscribeObservable are collected in one lazily created CompositeDisposable that onDestroy
 * clears; justSubscribe leaves disposal to the caller. The static helpers at the end take a bit
 * mask and supply defaults for callbacks the caller left out. Success, item and completion
 * callbacks default to no-ops. Errors default to a shared ErrorObserver, which sends an
 * IOException to the view's showProgress with the network error message id and passes any other
 * error to the ErrorHandler with a callback that shows a message on the view.
 */
package ui.presenter;

import com.bravebex.evry.presentation.base.ErrorHandler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import java.io.IOException;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import moxy.MvpPresenter;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import resources.ResourceIds;

public abstract class BasePresenter<View extends PresenterView> extends MvpPresenter<View> {

    /**
     * Created on first use; onDestroy also calls the getter, so the container may be created there
     * only to be cleared.
     */
    @NotNull
    private final Lazy compositeDisposable = LazyKt.lazy(new Function0() {

        @NotNull
        public final CompositeDisposable invoke() {
            return new CompositeDisposable();
        }
    });
    
    @NotNull
    private final ErrorHandler errorHandler;
    
    /**
     * One ErrorObserver per presenter, built the first time a default error callback is needed and
     * reused by every later one.
     */
    @NotNull
    private final Lazy errorObserver;

    public BasePresenter(@NotNull ErrorHandler errorHandler) {
        super();
        // The initializer captures this presenter because ErrorObserver is an inner class that
        // reads the presenter's view and error handler.
        this.errorObserver = LazyKt.lazy(new Function0() {

            @NotNull
            public final BasePresenter.ErrorObserver invoke() {
                return (BasePresenter.this).new ErrorObserver();
            }
        });
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.errorHandler = errorHandler;
    }

    /**
     * Delegates to Moxy's getViewState; the error paths below send their view calls through it.
     */
    public final View getView() {
        return getViewState();
    }

    /**
     * The returned Disposable is not tracked, so onDestroy does not dispose it and the caller
     * must.
     */
    @NotNull
    protected final Disposable justSubscribe(@NotNull Completable completable, @NotNull Function0<Unit> onSuccess, @NotNull Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(completable, "<this>");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // The lambdas go through the static helpers below, and each helper checks that its
        // callback is non-null before invoking it.
        Disposable disposable = completable.subscribe(() -> runSuccessActionDirect(onSuccess), error -> acceptErrorDirect(onError, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(onSuccess, onError)");
        return disposable;
    }

    /**
     * Tracked variant: the subscription joins the composite and is disposed by onDestroy.
     */
    @NotNull
    protected final Disposable compositeSubscribe(@NotNull Completable completable, @NotNull Function0<Unit> onSuccess, @NotNull Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(completable, "<this>");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Disposable disposable = completable.subscribe(() -> runSuccessAction(onSuccess), error -> acceptError(onError, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(onSuccess, onError)");
        return addToComposite(disposable);
    }

    /**
     * The success value goes to onSuccess and a failure to onError; the subscription is tracked
     * like compositeSubscribe.
     */
    @NotNull
    protected final <T> Disposable subscribeSingle(@NotNull Single<T> single, @NotNull Function1<? super T, Unit> onSuccess, @NotNull Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Disposable disposable = single.subscribe(value -> acceptSingleValue(onSuccess, value), error -> acceptSingleError(onError, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(onSuccess, onError)");
        return addToComposite(disposable);
    }

    /**
     * Each item goes to onNext until onError or onComplete ends the stream; the subscription is
     * tracked like compositeSubscribe.
     */
    @NotNull
    protected final <T> Disposable subscribeObservable(@NotNull Observable<T> observable, @NotNull Function1<? super T, Unit> onNext, @NotNull Function1<? super Throwable, Unit> onError, @NotNull Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(onNext, "onNext");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        Disposable disposable = observable.subscribe(item -> acceptNext(onNext, item), error -> acceptObservableError(onError, error), () -> runCompleteAction(onComplete));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(onNext, onError, onComplete)");
        return addToComposite(disposable);
    }

    @NotNull
    protected final ErrorHandler getErrorHandler() {
        return this.errorHandler;
    }

    /**
     * Returns its argument, so a caller can still dispose one subscription without touching the
     * others.
     */
    private final Disposable addToComposite(Disposable disposable) {
        getCompositeDisposable().add(disposable);
        return disposable;
    }

    @NotNull
    protected final CompositeDisposable getCompositeDisposable() {
        return (CompositeDisposable) this.compositeDisposable.getValue();
    }

    /**
     * The raw cast holds because ErrorObserver extends ErrorConsumer, which implements Function1.
     */
    private final Function1<Throwable, Unit> getErrorObserver() {
        return (Function1)this.errorObserver.getValue();
    }

    /**
     * Clearing disposes every tracked subscription while the view is still reachable, before Moxy
     * tears the presenter down.
     */
    @Override
    public void onDestroy() {
        getCompositeDisposable().clear();
        super.onDestroy();
    }

    /**
     * All the static helpers from here down fail on a null callback and then invoke it with the
     * stream's event; the Direct pair serves only justSubscribe.
     */
    private static final void runSuccessAction(Function0 action) {
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke();
    }

    private static final void acceptError(Function1 consumer, Throwable error) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(error);
    }

    private static final void runSuccessActionDirect(Function0 action) {
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke();
    }

    private static final void acceptErrorDirect(Function1 consumer, Throwable error) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(error);
    }

    private static final void acceptNext(Function1 consumer, Object item) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(item);
    }

    private static final void acceptObservableError(Function1 consumer, Throwable error) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(error);
    }

    private static final void runCompleteAction(Function0 action) {
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke();
    }

    private static final void acceptSingleValue(Function1 consumer, Object item) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(item);
    }

    private static final void acceptSingleError(Function1 consumer, Throwable error) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(error);
    }

    /**
     * Default error callback; being an inner class, it reaches its presenter's view and
     * ErrorHandler.
     */
    public class ErrorObserver extends ErrorConsumer {
        public ErrorObserver() {
            super();
        }

        @Override
        public void onError(@NotNull Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            // IO failures are treated as network problems; any other error goes to the
            // ErrorHandler together with a callback that shows message text on the view.
            if (error instanceof IOException) {
                onNetworkError();
            } else {
                BasePresenter.this.getErrorHandler().handle(error, message -> {
                    Intrinsics.checkNotNullParameter(message, "message");
                    BasePresenter.this.getView().showMessage(message);
                    return Unit.INSTANCE;
                });
            }
        }

        /**
         * Public and non-final, so a subclass of ErrorObserver can change how network errors are
         * shown.
         */
        public void onNetworkError() {
            BasePresenter.this.getView().showProgress(ResourceIds.NETWORK_ERROR_MESSAGE);
        }
    }
    /**
     * Bridges the untyped Function1.invoke to a typed onError; a non-Throwable argument fails the
     * cast, and the result is always Unit.
     */
    public abstract static class ErrorConsumer implements Function1 {
        @Override
        public Object invoke(Object value) {
            invoke((Throwable)value);
            return Unit.INSTANCE;
        }

        public void invoke(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            onError(error);
        }

        public abstract void onError(Throwable error);
    }
    /**
     * Bit 0x1 of mask sets a no-op onSuccess and bit 0x2 sets the shared ErrorObserver, then the
     * tracked compositeSubscribe runs. For example, mask 3 uses both defaults, while mask 0 passes
     * both callbacks through, and a null callback then fails its check.
     */
    public static Disposable subscribeCompletable$default(BasePresenter presenter, Completable receiver, Function0 onSuccess, Function1 onError, int mask, Object marker) {
        // Any non-null marker throws, so callers must pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compositeSubscribe");
        }
        if ((mask & 0x1) != 0) {
            onSuccess = () -> Unit.INSTANCE;
        }
        if ((mask & 0x2) != 0) {
            onError = presenter.getErrorObserver();
        }
        return presenter.compositeSubscribe(receiver, onSuccess, onError);
    }

    /**
     * Mask bits are 0x1 for a no-op onNext, 0x2 for the shared ErrorObserver and 0x4 for a no-op
     * onComplete; for example, mask 6 keeps the caller's onNext and uses defaults for the rest.
     */
    public static Disposable subscribeObservable$default(BasePresenter presenter, Observable receiver, Function1 onNext, Function1 onError, Function0 onComplete, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compositeSubscribe");
        }
        if ((mask & 0x1) != 0) {
            onNext = item -> {
                Intrinsics.checkNotNullParameter(item, "it");
                return Unit.INSTANCE;
            };
        }
        if ((mask & 0x2) != 0) {
            onError = presenter.getErrorObserver();
        }
        if ((mask & 0x4) != 0) {
            onComplete = () -> Unit.INSTANCE;
        }
        return presenter.subscribeObservable(receiver, onNext, onError, onComplete);
    }

    /**
     * Same mask rules as the Completable helper, applied to a Single; the presenter, mask and
     * marker parameters keep it apart from the instance subscribeSingle.
     */
    public static <T> Disposable subscribeSingle(BasePresenter presenter, Single<T> receiver, Function1<? super T, Unit> onSuccess, Function1 onError, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compositeSubscribe");
        }
        if ((mask & 0x1) != 0) {
            onSuccess = item -> {
                Intrinsics.checkNotNullParameter(item, "it");
                return Unit.INSTANCE;
            };
        }
        if ((mask & 0x2) != 0) {
            onError = presenter.getErrorObserver();
        }
        return presenter.subscribeSingle(receiver, onSuccess, onError);
    }

    /**
     * Same defaults as subscribeCompletable$default, but it subscribes through the untracked
     * justSubscribe, so onDestroy will not dispose the result.
     */
    public static Disposable justSubscribeWithDefaults(BasePresenter presenter, Completable receiver, Function0 onSuccess, Function1 onError, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: justSubscribe");
        }
        if ((mask & 0x1) != 0) {
            onSuccess = () -> Unit.INSTANCE;
        }
        if ((mask & 0x2) != 0) {
            onError = presenter.getErrorObserver();
        }
        return presenter.justSubscribe(receiver, onSuccess, onError);
    }

    /**
     * Forwards unchanged to subscribeCompletable$default, giving the same mask handling under a
     * plain name.
     */
    public static Disposable subscribeCompletable(BasePresenter presenter, Completable receiver, Function0 onSuccess, Function1 onError, int mask, Object marker) {
        return subscribeCompletable$default(presenter, receiver, onSuccess, onError, mask, marker);
    }

    /**
     * Forwards unchanged to subscribeObservable$default.
     */
    public static <T> Disposable subscribeObservable(BasePresenter presenter, Observable<T> receiver, Function1<? super T, Unit> onNext, Function1 onError, Function0 onComplete, int mask, Object marker) {
        return subscribeObservable$default(presenter, receiver, onNext, onError, onComplete, mask, marker);
    }
}
