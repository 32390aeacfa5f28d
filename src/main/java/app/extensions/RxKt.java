/*
 * Builds Completables from Kotlin function objects, wraps a value in a Single, and gives
 * Completable, Observable and Single one shared threading and error-logging policy. Each compose
 * helper subscribes upstream on the provider's subscribe scheduler, delivers signals on its
 * observe scheduler, and logs any error under "RxExtensions" while still passing it downstream.
 * withSchedulers is the same as composeCompletable. The private helpers hold the bodies of the
 * lambdas passed to RxJava.
 */
package app.extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

import schedulers.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class RxKt {
    @NotNull
    public static final Completable completableFromCallable(@NotNull final Function0<Unit> callable) {
        Intrinsics.checkNotNullParameter(callable, "callable");
        // The function runs again on each subscription. Its return value is ignored, and an
        // exception it throws is delivered as onError.
        Completable completable = Completable.fromCallable(() -> RxKt.invokeCallable(callable));
        Intrinsics.checkNotNullExpressionValue(completable, "fromCallable(callable)");
        return completable;
    }

    private static final Object invokeCallable(Function0 callable) {
        Intrinsics.checkNotNullParameter(callable, "$tmp0");
        return callable.invoke();
    }

    @NotNull
    public static final Completable completableFromAction(@NotNull final Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "callable");
        // Like completableFromCallable, the action runs once per subscription, but completion and
        // errors are signalled by hand in runAction.
        Completable completable = Completable.create(emitter -> RxKt.runAction(action, emitter));
        Intrinsics.checkNotNullExpressionValue(completable, "create { emitter ->\n    \u2026Error(ex)\n        }\n    }");
        return completable;
    }

    // Runs the action and completes the emitter, or reports the thrown exception as an error
    private static final void runAction(Function0 action, CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(action, "$callable");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        try {
            action.invoke();
            // onComplete is reached only if the action returns normally.
            emitter.onComplete();
        } catch (Exception e) {
            // tryOnError drops the error instead of sending it to the global RxJava error handler
            // when the subscriber has already disposed.
            emitter.tryOnError(e);
        }
    }

    @NotNull
    public static final <T> Single<T> toSingle(T value) {
        // Single.just rejects a null value with a NullPointerException, so the receiver must not
        // be null.
        Single<T> single = Single.just(value);
        Intrinsics.checkNotNullExpressionValue(single, "just(this)");
        return single;
    }

    @NotNull
    public static final Completable composeCompletable(@NotNull Completable completable, @NotNull SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(completable, "<this>");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulers");
        // The transformer runs once per assembly and wraps the upstream in completableScheduler.
        Completable composed = completable.compose(upstream -> RxKt.completableScheduler(schedulerProvider, upstream));
        Intrinsics.checkNotNullExpressionValue(composed, "compose {\n        it.sub\u2026Log.e(TAG, error) }\n    }");
        return composed;
    }

    @NotNull
    public static final Completable withSchedulers(@NotNull Completable completable, @NotNull SchedulerProvider schedulerProvider) {
        // Alias with identical behavior, delegating directly.
        return composeCompletable(completable, schedulerProvider);
    }

    @NotNull
    public static final <T> Observable<T> composeObservable(@NotNull Observable<T> observable, @NotNull SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulers");
        // Same policy as for Completable, applied through observableScheduler.
        Observable<T> composed = observable.compose(upstream -> RxKt.observableScheduler(schedulerProvider, upstream));
        Intrinsics.checkNotNullExpressionValue(composed, "compose {\n        it.sub\u2026Log.e(TAG, error) }\n    }");
        return composed;
    }

    @NotNull
    public static final <T> Single<T> composeSingle(@NotNull Single<T> single, @NotNull SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulers");
        // Same policy as for Completable, applied through singleScheduler.
        Single<T> composed = single.compose(upstream -> RxKt.singleScheduler(schedulerProvider, upstream));
        Intrinsics.checkNotNullExpressionValue(composed, "compose {\n        it.sub\u2026Log.e(TAG, error) }\n    }");
        return composed;
    }

    private static final SingleSource singleScheduler(SchedulerProvider schedulerProvider, Single single) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "$schedulers");
        Intrinsics.checkNotNullParameter(single, "it");
        // subscribeOn decides where the upstream work runs, for example the function inside
        // completableFromCallable. observeOn then moves the result signals to the observe
        // scheduler.
        Single subscribed = single.subscribeOn(schedulerProvider.subscribeScheduler());
        Single observed = subscribed.observeOn(schedulerProvider.observeScheduler());
        // doOnError only logs. The error still reaches the subscriber, which must handle it
        // itself.
        return observed.doOnError(error -> RxKt.logSingleError((Throwable) error));
    }

    private static final void logSingleError(Throwable error) {
        Logger.INSTANCE.e("RxExtensions", error);
    }

    private static final ObservableSource observableScheduler(SchedulerProvider schedulerProvider, Observable observable) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "$schedulers");
        Intrinsics.checkNotNullParameter(observable, "it");
        // Subscription work runs on the subscribe scheduler, and each emitted item and the
        // terminal signal are delivered on the observe scheduler.
        Observable subscribed = observable.subscribeOn(schedulerProvider.subscribeScheduler());
        Observable observed = subscribed.observeOn(schedulerProvider.observeScheduler());
        // doOnError comes after observeOn, so the error is logged on the observe scheduler just
        // before the subscriber receives it.
        return observed.doOnError(error -> RxKt.logObservableError((Throwable) error));
    }

    private static final void logObservableError(Throwable error) {
        Logger.INSTANCE.e("RxExtensions", error);
    }

    private static final CompletableSource completableScheduler(SchedulerProvider schedulerProvider, Completable completable) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "$schedulers");
        Intrinsics.checkNotNullParameter(completable, "it");
        // Same order as for Single and Observable: subscribeOn first, then observeOn, then error
        // logging.
        Completable subscribed = completable.subscribeOn(schedulerProvider.subscribeScheduler());
        Completable observed = subscribed.observeOn(schedulerProvider.observeScheduler());
        return observed.doOnError(error -> RxKt.logCompletableError(error));
    }

    private static final void logCompletableError(Throwable error) {
        Logger.INSTANCE.e("RxExtensions", error);
    }
}
