package app.extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import org.jetbrains.annotations.NotNull;

import rx.SchedulerProvider;

import xa.m_2;
import xa.p_2;
import xa.t_2;
import xa.x_2;

public final class RxKt {
    @NotNull
    public static final xa.b_2 completableFromCallable(@NotNull final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "callable");
        xa.b_2 completable = xa.b_2.j(() -> RxKt.invokeCallable(function0));
        Intrinsics.checkNotNullExpressionValue(completable, "fromCallable(callable)");
        return completable;
    }

    private static final Object invokeCallable(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "$tmp0");
        return function0.invoke();
    }

    @NotNull
    public static final xa.b_2 completableFromAction(@NotNull final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "callable");
        xa.b_2 completable = xa.b_2.g(emitter -> RxKt.runAction(function0, emitter));
        Intrinsics.checkNotNullExpressionValue(completable, "create { emitter ->\n    \u2026Error(ex)\n        }\n    }");
        return completable;
    }

    // Runs the action and completes the emitter, or reports the thrown exception as an error
    private static final void runAction(Function0 function0, xa.c_2 emitter) {
        Intrinsics.checkNotNullParameter(function0, "$callable");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        try {
            function0.invoke();
            emitter.b();
        } catch (Exception e) {
            emitter.d(e);
        }
    }

    @NotNull
    public static final <T> t_2<T> toSingle(T value) {
        t_2<T> single = t_2.o(value);
        Intrinsics.checkNotNullExpressionValue(single, "just(this)");
        return single;
    }

    @NotNull
    public static final xa.b_2 composeCompletable(@NotNull xa.b_2 completable, @NotNull SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(completable, "<this>");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulers");
        xa.b_2 composed = completable.f(upstream -> RxKt.completableScheduler(schedulerProvider, upstream));
        Intrinsics.checkNotNullExpressionValue(composed, "compose {\n        it.sub\u2026Log.e(TAG, error) }\n    }");
        return composed;
    }

    @NotNull
    public static final <T> m_2<T> composeObservable(@NotNull m_2<T> observable, @NotNull SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulers");
        m_2<T> composed = observable.h(upstream -> RxKt.observableScheduler(schedulerProvider, upstream));
        Intrinsics.checkNotNullExpressionValue(composed, "compose {\n        it.sub\u2026Log.e(TAG, error) }\n    }");
        return composed;
    }

    @NotNull
    public static final <T> t_2<T> composeSingle(@NotNull t_2<T> single, @NotNull SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulers");
        t_2<T> composed = single.g(upstream -> RxKt.singleScheduler(schedulerProvider, upstream));
        Intrinsics.checkNotNullExpressionValue(composed, "compose {\n        it.sub\u2026Log.e(TAG, error) }\n    }");
        return composed;
    }

    /**
     * Errors from every stream kind are logged under the single tag "RxExtensions" with only the
     * Throwable, so the log does not show which helper or caller produced them.
     */
    private static final x_2 singleScheduler(SchedulerProvider schedulerProvider, t_2 single) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "$schedulers");
        Intrinsics.checkNotNullParameter(single, "it");
        t_2 subscribed = single.v(schedulerProvider.subscribeScheduler());
        t_2 observed = subscribed.q(schedulerProvider.observeScheduler());
        t_2 logged = observed.j(error -> RxKt.logSingleError((Throwable) error));
        return logged;
    }

    private static final void logSingleError(Throwable th) {
        Logger2.INSTANCE.e("RxExtensions", th);
    }

    private static final p_2 observableScheduler(SchedulerProvider schedulerProvider, m_2 observable) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "$schedulers");
        Intrinsics.checkNotNullParameter(observable, "it");
        m_2 subscribed = observable.E(schedulerProvider.subscribeScheduler());
        m_2 observed = subscribed.w(schedulerProvider.observeScheduler());
        m_2 logged = observed.o(error -> RxKt.logObservableError((Throwable) error));
        return logged;
    }

    private static final void logObservableError(Throwable th) {
        Logger2.INSTANCE.e("RxExtensions", th);
    }

    private static final xa.f_2 completableScheduler(SchedulerProvider schedulerProvider, xa.b_2 completable) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "$schedulers");
        Intrinsics.checkNotNullParameter(completable, "it");
        xa.b_2 subscribed = completable.n(schedulerProvider.subscribeScheduler());
        xa.b_2 observed = subscribed.k(schedulerProvider.observeScheduler());
        xa.b_2 logged = observed.h(error -> RxKt.logCompletableError(error));
        return logged;
    }

    private static final void logCompletableError(Throwable th) {
        Logger2.INSTANCE.e("RxExtensions", th);
    }
}
