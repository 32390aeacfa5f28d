package com.bravebex.evry.presentation.base;

import ic.l_2;

/**
 * Creates a new ab.a_2 on every call, so each presenter gets its own subscription container.
 */
final class CompositeDisposableFactory extends l_2<ab.a_2> implements hc.a_2<ab.a_2> {
    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    CompositeDisposableFactory() {
        super(0);
    }

    @Override
    public final ab.a_2 invoke() {
        return new ab.a_2();
    }
}
