/*
 * Moxy view state for SortAppsView that turns each error call into a tagged command. The command
 * is registered with viewCommands before it is delivered to the attached views, so registration
 * happens even when no view is attached. Both event types carry their payload, so a stored command
 * can be replayed on a view later.
 */
package sortapps;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

/**
 * Each call wraps its argument in an event, calls viewCommands.beforeApply() with it, fans out to
 * every view in views, and then calls viewCommands.afterApply(). With no views, afterApply() is
 * skipped.
 */
public class SortAppsErrorNotifier
        extends MvpViewState<SortAppsView>
        implements SortAppsView {

    @Override
    public void showErrorMessage(final String message) {
        final SortAppsErrorNotifier.ErrorMessageEvent event =
                new SortAppsErrorNotifier.ErrorMessageEvent(message);
        viewCommands.beforeApply(event);
        // Skipping afterApply() here leaves the event registered, so a view attached later still
        // receives it.
        if (this.views != null && !this.views.isEmpty()) {
            for (final SortAppsView view : this.views) {
                view.showErrorMessage(message);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showErrorCode(int code) {
        final SortAppsErrorNotifier.ErrorCodeEvent event =
                new SortAppsErrorNotifier.ErrorCodeEvent(code);
        viewCommands.beforeApply(event);
        if (this.views != null && !this.views.isEmpty()) {
            for (final SortAppsView view : this.views) {
                view.showErrorCode(code);
            }
            viewCommands.afterApply(event);
        }
    }

    public class ErrorCodeEvent extends ViewCommand<SortAppsView> {

        /**
         * Kept on the event so apply() can deliver the same code to a view attached after the
         * call.
         */
        public final int code;

        ErrorCodeEvent(int code) {
            // Both event types share the tag "showError" and OneExecutionStateStrategy.
            super("showError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);

            this.code = code;
        }

        @Override
        public void apply(final SortAppsView view) {
            view.showErrorCode(code);
        }
    }

    public class ErrorMessageEvent extends ViewCommand<SortAppsView> {

        public final String message;

        ErrorMessageEvent(final String message) {
            super("showError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(final SortAppsView view) {
            view.showErrorMessage(this.message);
        }
    }
}
