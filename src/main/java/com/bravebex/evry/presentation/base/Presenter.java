package com.bravebex.evry.presentation.base;

import ic.k_2;
import vb.v_2;
import xa.m_2;

/**
 * Presenters that keep every Rx subscription in one container from getSubscriptions(), so all of
 * them can be cleared together.
 */
public interface Presenter {
    ab.a_2 getSubscriptions();

    hc.l_2<Throwable, v_2> getErrorConsumer();

    ab.b_2 subscribeCompletable(xa.b_2 receiver, hc.a_2<v_2> onSuccess, hc.l_2<? super Throwable, v_2> onError);

    <T> ab.b_2 subscribeObservable(m_2<T> receiver, hc.l_2<? super T, v_2> onNext, hc.l_2<? super Throwable, v_2> onError, hc.a_2<v_2> onComplete);

    public static final class PresenterDefaults {
        public static ab.b_2 subscribeCompletable(Presenter presenter, xa.b_2 receiver, hc.a_2<v_2> onSuccess, hc.l_2<? super Throwable, v_2> onError) {
            k_2.f(receiver, "receiver");
            k_2.f(onSuccess, "onSuccess");
            k_2.f(onError, "onError");
            // The disposable is added to the container before it is returned. Clearing the
            // container therefore ends this subscription too.
            ab.b_2 disposable = receiver.l(() -> subscribeCompletableSuccess(onSuccess), e -> subscribeCompletableError(onError, e));
            k_2.e(disposable, "subscribe(onSuccess, onError)");
            return addDisposable(presenter, disposable);
        }

        // Fills in the arguments whose bits are set in the mask with their defaults.
        public static ab.b_2 subscribeCompletableWithDefaults(Presenter presenter, xa.b_2 receiver, hc.a_2 onSuccess, hc.l_2 onError, int mask, Object marker) {
            // marker must be null. A non-null value throws before any subscription is made.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compositeSubscribe");
            } else {
                // Bit 1 fills onSuccess with a no-op and bit 2 fills onError with the error
                // consumer. For example, mask 3 fills both and mask 2 keeps the given onSuccess.
                if ((mask & 1) != 0) {
                    onSuccess = (hc.a_2) EmptyAction.INSTANCE;
                }

                if ((mask & 2) != 0) {
                    onError = presenter.getErrorConsumer();
                }

                return presenter.subscribeCompletable(receiver, onSuccess, onError);
            }
        }

        public static <T> ab.b_2 subscribeObservable(Presenter presenter, m_2<T> receiver, hc.l_2<? super T, v_2> onNext, hc.l_2<? super Throwable, v_2> onError, hc.a_2<v_2> onComplete) {
            k_2.f(receiver, "receiver");
            k_2.f(onNext, "onNext");
            k_2.f(onError, "onError");
            k_2.f(onComplete, "onComplete");
            ab.b_2 disposable = receiver.B(item -> subscribeObservableNext(onNext, item), e -> subscribeObservableError(onError, e), () -> subscribeObservableComplete(onComplete));
            k_2.e(disposable, "subscribe(onNext, onError, onComplete)");
            return addDisposable(presenter, disposable);
        }

        // Fills in the arguments whose bits are set in the mask with their defaults.
        public static ab.b_2 subscribeObservableWithDefaults(Presenter presenter, m_2 receiver, hc.l_2 onNext, hc.l_2 onError, hc.a_2 onComplete, int mask, Object marker) {
            // marker must be null. A non-null value throws before any subscription is made.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compositeSubscribe");
            } else {
                // Bits 1, 2 and 4 fill onNext, onError and onComplete. For example, mask 6 (2 + 4)
                // keeps onNext and fills the other two, as BasePresenter does for back presses.
                if ((mask & 1) != 0) {
                    onNext = (hc.l_2) EmptyConsumer.INSTANCE;
                }

                if ((mask & 2) != 0) {
                    onError = presenter.getErrorConsumer();
                }

                if ((mask & 4) != 0) {
                    onComplete = (hc.a_2) EmptyCompletion.INSTANCE;
                }

                return presenter.subscribeObservable(receiver, onNext, onError, onComplete);
            }
        }

        /**
         * Returns the same disposable it added, so a caller can still dispose one subscription
         * early.
         */
        private static ab.b_2 addDisposable(Presenter presenter, ab.b_2 disposable) {
            presenter.getSubscriptions().d(disposable);
            return disposable;
        }

        private static void subscribeCompletableSuccess(hc.a_2 action) {
            k_2.f(action, "$tmp0");
            action.invoke();
        }

        private static void subscribeCompletableError(hc.l_2 consumer, Throwable error) {
            k_2.f(consumer, "$tmp0");
            consumer.f(error);
        }

        private static void subscribeObservableError(hc.l_2 consumer, Throwable error) {
            k_2.f(consumer, "$tmp0");
            consumer.f(error);
        }

        private static void subscribeObservableComplete(hc.a_2 action) {
            k_2.f(action, "$tmp0");
            action.invoke();
        }

        private static void subscribeObservableNext(hc.l_2 consumer, Object item) {
            k_2.f(consumer, "$tmp0");
            consumer.f(item);
        }
    }
}
