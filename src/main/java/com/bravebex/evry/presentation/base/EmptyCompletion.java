/*
 * Shared no-op Function0, used as the default onComplete when bit 4 of the observable mask is set.
 * invoke does nothing but return Unit.
 */
package com.bravebex.evry.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyCompletion extends Lambda implements Function0 {
    public static final EmptyCompletion INSTANCE = new EmptyCompletion();

    EmptyCompletion() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }
}
