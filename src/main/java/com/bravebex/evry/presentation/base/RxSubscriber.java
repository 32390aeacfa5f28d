/*
 * Static bridge for Java callers. subscribeCompletable$default forwards every argument, including
 * the mask and marker, unchanged to Presenter.PresenterDefaults.subscribeCompletableWithDefaults.
 */
package com.bravebex.evry.presentation.base;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Presenter's default-argument forms under the names their Java callers use.
 */
public final class RxSubscriber {
    /**
     * Private constructor: the class holds only static members and is never instantiated.
     */
    private RxSubscriber() {
    }

    public static final class DefaultImpls {
        public static Disposable subscribeCompletable$default(Presenter presenter, Completable receiver, Function0 onSuccess, Function1 onError, int mask, Object marker) {
            return Presenter.PresenterDefaults.subscribeCompletableWithDefaults(presenter, receiver, onSuccess, onError, mask, marker);
        }
    }
}
