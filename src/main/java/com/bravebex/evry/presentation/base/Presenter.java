/*
 * Subscribes Rx streams for a presenter and adds every resulting Disposable to the presenter's
 * CompositeDisposable, so they can all be disposed together. The interface methods take Kotlin
 * function objects. PresenterDefaults supplies their bodies, turning those objects into Rx
 * callbacks. It also adds mask-based variants that fill omitted callbacks with no-op objects or
 * the presenter's error consumer. The WithDefaults variants call back through the interface, so an
 * implementation's subscribeCompletable or subscribeObservable is still the one used.
 */
package com.bravebex.evry.presentation.base;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface Presenter {
    CompositeDisposable getSubscriptions();

    Function1<Throwable, Unit> getErrorConsumer();

    Disposable subscribeCompletable(Completable receiver, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    <T> Disposable subscribeObservable(Observable<T> receiver, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete);

    public static final class PresenterDefaults {
        public static Disposable subscribeCompletable(Presenter presenter, Completable receiver, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
            Intrinsics.checkNotNullParameter(receiver, "receiver");
            Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
            Intrinsics.checkNotNullParameter(onError, "onError");
            // The lambdas adapt the Kotlin functions to Rx Action and Consumer callbacks.
            // Subscribing starts the Completable right away.
            Disposable disposable = receiver.subscribe(() -> subscribeCompletableSuccess(onSuccess), e -> subscribeCompletableError(onError, e));
            Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(onSuccess, onError)");
            // Stored in the presenter's container before it is returned. If that container is
            // already disposed, RxJava disposes this one immediately.
            return addDisposable(presenter, disposable);
        }

        // Fills in the arguments whose bits are set in the mask with their defaults.
        public static Disposable subscribeCompletableWithDefaults(Presenter presenter, Completable receiver, Function0 onSuccess, Function1 onError, int mask, Object marker) {
            // Any non-null marker is rejected, so callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compositeSubscribe");
            } else {
                // Example: mask 3 replaces both callbacks, giving a no-op success and the
                // presenter's error consumer. Mask 2 keeps onSuccess and fills in only onError.
                // Callbacks whose bits are clear are used as passed, so they must not be null.
                if ((mask & 1) != 0) {
                    onSuccess = EmptyAction.INSTANCE;
                }

                if ((mask & 2) != 0) {
                    onError = presenter.getErrorConsumer();
                }

                return presenter.subscribeCompletable(receiver, onSuccess, onError);
            }
        }

        public static <T> Disposable subscribeObservable(Presenter presenter, Observable<T> receiver, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete) {
            Intrinsics.checkNotNullParameter(receiver, "receiver");
            Intrinsics.checkNotNullParameter(onNext, "onNext");
            Intrinsics.checkNotNullParameter(onError, "onError");
            Intrinsics.checkNotNullParameter(onComplete, "onComplete");
            // Rx delivers zero or more onNext calls, then at most one of onError or onComplete.
            Disposable disposable = receiver.subscribe(item -> subscribeObservableNext(onNext, item), e -> subscribeObservableError(onError, e), () -> subscribeObservableComplete(onComplete));
            Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(onNext, onError, onComplete)");
            return addDisposable(presenter, disposable);
        }

        // Fills in the arguments whose bits are set in the mask with their defaults.
        public static Disposable subscribeObservableWithDefaults(Presenter presenter, Observable receiver, Function1 onNext, Function1 onError, Function0 onComplete, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compositeSubscribe");
            } else {
                // Example: mask 7 fills in all three callbacks. Items are then only null-checked
                // and dropped, errors go to the error consumer, and completion does nothing.
                if ((mask & 1) != 0) {
                    onNext = EmptyConsumer.INSTANCE;
                }

                if ((mask & 2) != 0) {
                    onError = presenter.getErrorConsumer();
                }

                if ((mask & 4) != 0) {
                    onComplete = EmptyCompletion.INSTANCE;
                }

                return presenter.subscribeObservable(receiver, onNext, onError, onComplete);
            }
        }

        /**
         * Returns the same disposable so the caller can dispose this one subscription early. It
         * stays in the container either way.
         */
        private static Disposable addDisposable(Presenter presenter, Disposable disposable) {
            presenter.getSubscriptions().add(disposable);
            return disposable;
        }

        private static void subscribeCompletableSuccess(Function0 action) {
            // "$tmp0" is only the name shown in the exception if action is null. The other helpers
            // below use it the same way.
            Intrinsics.checkNotNullParameter(action, "$tmp0");
            action.invoke();
        }

        private static void subscribeCompletableError(Function1 consumer, Throwable error) {
            Intrinsics.checkNotNullParameter(consumer, "$tmp0");
            consumer.invoke(error);
        }

        private static void subscribeObservableError(Function1 consumer, Throwable error) {
            Intrinsics.checkNotNullParameter(consumer, "$tmp0");
            consumer.invoke(error);
        }

        private static void subscribeObservableComplete(Function0 action) {
            Intrinsics.checkNotNullParameter(action, "$tmp0");
            action.invoke();
        }

        private static void subscribeObservableNext(Function1 consumer, Object item) {
            Intrinsics.checkNotNullParameter(consumer, "$tmp0");
            consumer.invoke(item);
        }
    }
}
