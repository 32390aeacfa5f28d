package com.bravebex.evry.presentation.base;

import ic.k_2;
import ic.l_2;
import vb.v_2;

/**
 * No-op onNext, filled in when bit 1 of the observable mask is set. Each item is passed to k_2.f
 * and then dropped.
 */
final class EmptyConsumer extends l_2 implements hc.l_2 {
    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    EmptyConsumer() {
        super(1);
    }

    public final void accept(Object it) {
        k_2.f(it, "it");
    }

    @Override
    public Object f(Object value) {
        this.accept(value);
        return v_2.a;
    }
}
