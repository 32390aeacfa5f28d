package com.bravebex.evry.presentation.base;

import ic.l_2;
import vb.v_2;

/**
 * No-op success action, filled in when bit 1 of the completable mask is set.
 */
final class EmptyAction extends l_2 implements hc.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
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
