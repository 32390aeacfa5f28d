package com.bravebex.evry.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * No-op onNext, filled in when bit 1 of the observable mask is set. Each item is passed to Intrinsics.checkNotNullParameter
 * and then dropped.
 */
final class EmptyConsumer extends Lambda implements Function1 {
    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    EmptyConsumer() {
        super(1);
    }

    public final void accept(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object value) {
        this.accept(value);
        return Unit.INSTANCE;
    }
}
