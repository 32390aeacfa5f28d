package com.bravebex.evry.presentation.base;

import ic.l_2;
import vb.v_2;

/**
 * No-op onComplete, filled in when bit 4 of the observable mask is set.
 */
final class EmptyCompletion extends l_2 implements hc.a_2 {
    public static final EmptyCompletion INSTANCE = new EmptyCompletion();

    EmptyCompletion() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        this.doNothing();
        return v_2.a;
    }
}
