package com.bravebex.evry.presentation.base;

import build.BuildStageChecker;
import ic.k_2;
import ic.l_2;
import app.tracking.ActionTracker;
import vb.n_2;
import vb.v_2;

/**
 * Receives the user-facing text chosen by ErrorHandler. Release builds show it. Other builds show
 * nothing and log a "server_error" event holding the raw exception message instead.
 */
final class ServerErrorMessageListener extends l_2 implements hc.l_2 {
    final String errorMessage;
    final BasePresenter presenter;

    ServerErrorMessageListener(BasePresenter presenter, String errorMessage) {
        super(1);
        this.presenter = presenter;
        this.errorMessage = errorMessage;
    }

    public final void showServerError(String message) {
        if (BuildStageChecker.INSTANCE.isReleaseBuild()) {
            ((ErrorView) presenter.p()).showErrorMessage(message);
        } else {
            ActionTracker tracker = BasePresenter.getActionTracker(presenter);
            if (tracker == null) {
                k_2.s("actionTracker");
                tracker = null;
            }

            // Mask 4 leaves the third argument at its default.
            ActionTracker.Companion.logEvent$default(tracker, "server_error", g0.b_2.a(new n_2<>("errorMessage", errorMessage)), null, 4, null);
        }

    }

    @Override
    public Object f(Object value) {
        this.showServerError((String) value);
        return v_2.a;
    }
}
