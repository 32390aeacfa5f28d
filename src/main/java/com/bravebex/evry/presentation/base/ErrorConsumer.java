package com.bravebex.evry.presentation.base;

import hc.l_2;
import ic.k_2;
import vb.v_2;

/**
 * Lets an error handler be passed wherever an hc.l_2 is expected. f casts its argument, so a
 * non-Throwable argument throws ClassCastException.
 */
public abstract class ErrorConsumer implements l_2 {
    public void accept(Throwable error) {
        k_2.f(error, "error");
        handleError(error);
    }

    public abstract void handleError(Throwable error);

    @Override
    public Object f(Object value) {
        this.accept((Throwable) value);
        return v_2.a;
    }
}
