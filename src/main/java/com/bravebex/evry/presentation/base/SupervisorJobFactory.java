package com.bravebex.evry.presentation.base;

import ic.l_2;
import sc.t1_2;
import sc.t_2;

/**
 * Creates the job at the root of a presenter's coroutine context. Each call returns a new job, so
 * presenters do not share one.
 */
final class SupervisorJobFactory extends l_2<t_2> implements hc.a_2<t_2> {
    public static final SupervisorJobFactory INSTANCE = new SupervisorJobFactory();

    SupervisorJobFactory() {
        super(0);
    }

    @Override
    public final t_2 invoke() {
        return t1_2.b(null, 1, null);
    }
}
