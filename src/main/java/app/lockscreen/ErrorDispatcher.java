/*
 * Forwards error messages and error codes from a presenter to every attached SettingsView, and
 * records each one as a Moxy view command. Each call wraps the loop over the views between
 * viewCommands.beforeApply and viewCommands.afterApply. The command's apply method makes the same
 * view call again whenever the state applies it to a view. Both command types share the tag
 * "showError" and OneExecutionStateStrategy.
 */
package app.lockscreen;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// viewCommands holds the queued view commands, views the currently attached views
public class ErrorDispatcher extends MvpViewState<SettingsView> implements SettingsView {

    /**
     * Both methods hand the command to viewCommands before the early return, so it receives it even when no
     * view is attached.
     */
    @Override
    public void showErrorMessage(String message) {
        ShowMessageErrorCommand command = new ShowMessageErrorCommand(message);
        viewCommands.beforeApply(command);

        if (views == null || views.isEmpty()) {
            return;
        }

        for (SettingsView view : views) {
            view.showErrorMessage(message);
        }

        // Reached only when at least one view got the call. The early return above skips this
        // step, so the command stays in viewCommands without its afterApply.
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorCode(int code) {
        ShowCodeErrorCommand command = new ShowCodeErrorCommand(code);
        viewCommands.beforeApply(command);

        if (views == null || views.isEmpty()) {
            return;
        }

        for (SettingsView view : views) {
            view.showErrorCode(code);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the message so that apply can repeat the same call on any view it is given.
     */
    public class ShowMessageErrorCommand extends ViewCommand<SettingsView> {

        public final String message;

        ShowMessageErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsView view) {
            view.showErrorMessage(message);
        }

    }

    public class ShowCodeErrorCommand extends ViewCommand<SettingsView> {
        public final int code;

        ShowCodeErrorCommand(int code) {
            super("showError", OneExecutionStateStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(SettingsView view) {
            view.showErrorCode(code);
        }
    }

}
