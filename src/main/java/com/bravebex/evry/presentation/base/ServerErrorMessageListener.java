/*
 * Receives the localized error text from ErrorHandler for a failure that is not an IOException.
 * Release builds show that text on the presenter's ErrorView. Other builds show nothing and
 * instead log a server_error event carrying the raw exception message given at construction.
 */
package com.bravebex.evry.presentation.base;

import androidx.core.os.BundleKt;
import build.BuildStageChecker;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.tracking.ActionTracker;

final class ServerErrorMessageListener extends Lambda implements Function1 {
    final String errorMessage;
    final BasePresenter presenter;

    ServerErrorMessageListener(BasePresenter presenter, String errorMessage) {
        super(1);
        this.presenter = presenter;
        this.errorMessage = errorMessage;
    }

    public final void showServerError(String message) {
        if (BuildStageChecker.INSTANCE.isReleaseBuild()) {
            ((ErrorView) presenter.getViewState()).showErrorMessage(message);
        } else {
            ActionTracker tracker = BasePresenter.getActionTracker(presenter);
            // Throws UninitializedPropertyAccessException when injectMethods has not set the
            // tracker, so the assignment after it is never reached.
            if (tracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("actionTracker");
                tracker = null;
            }

            ActionTracker.DefaultImpls.logEvent(tracker, "server_error", BundleKt.bundleOf(new Pair<>("errorMessage", errorMessage)), null, 4, null);
        }

    }

    @Override
    public Object invoke(Object value) {
        this.showServerError((String) value);
        return Unit.INSTANCE;
    }
}
