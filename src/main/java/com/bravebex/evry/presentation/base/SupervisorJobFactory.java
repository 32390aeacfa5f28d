/*
 * Creates a new parentless SupervisorJob on every call. BasePresenter's lazy scope calls it once
 * per presenter, so a failing child coroutine does not cancel its siblings.
 */
package com.bravebex.evry.presentation.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

final class SupervisorJobFactory extends Lambda<CompletableJob> implements Function0<CompletableJob> {
    public static final SupervisorJobFactory INSTANCE = new SupervisorJobFactory();

    SupervisorJobFactory() {
        super(0);
    }

    @Override
    public final CompletableJob invoke() {
        return SupervisorKt.SupervisorJob(null);
    }
}
