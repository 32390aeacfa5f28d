package com.bravebex.evry.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets an error handler be passed wherever a Function1 is expected. invoke casts its argument, so a
 * non-Throwable argument throws ClassCastException.
 */
public abstract class ErrorConsumer implements Function1 {
    public void accept(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        handleError(error);
    }

    public abstract void handleError(Throwable error);

    @Override
    public Object invoke(Object value) {
        this.accept((Throwable) value);
        return Unit.INSTANCE;
    }
}
