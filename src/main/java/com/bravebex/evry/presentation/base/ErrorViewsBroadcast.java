package com.bravebex.evry.presentation.base;

import java.util.Iterator;
import java.util.Set;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Forwards each ErrorView call to every attached view. Each call is also wrapped in a command
 * handed to viewCommands.
 */
public class ErrorViewsBroadcast extends MvpViewState<ErrorView> implements ErrorView {

    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        // The command goes to beforeApply before any view is called. afterApply runs only when at least one view
        // is attached. With no views attached, only beforeApply sees the command.
        viewCommands.beforeApply(command);
        Set<ErrorView> views = this.views;
        if (views != null && !views.isEmpty()) {
            views = this.views;
            Iterator<ErrorView> iterator = views.iterator();

            while (iterator.hasNext()) {
                ErrorView view = iterator.next();
                view.showErrorMessage(message);
            }

            viewCommands.afterApply(command);
        }

    }

    @Override
    public void showErrorCode(int messageCode) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(messageCode);
        viewCommands.beforeApply(command);
        Set<ErrorView> views = this.views;
        if (views != null && !views.isEmpty()) {
            views = this.views;
            Iterator<ErrorView> iterator = views.iterator();

            while (iterator.hasNext()) {
                ErrorView view = iterator.next();
                view.showErrorCode(messageCode);
            }

            viewCommands.afterApply(command);
        }

    }

    public class ShowErrorMessageCommand extends ViewCommand<ErrorView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            // The message and code commands share the tag "showError" and OneExecutionStateStrategy, so both kinds of
            // error carry the same tag.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ErrorView view) {
            view.showErrorMessage(message);
        }
    }

    public class ShowErrorCodeCommand extends ViewCommand<ErrorView> {
        public final int messageCode;

        ShowErrorCodeCommand(int messageCode) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageCode = messageCode;
        }

        @Override
        public void apply(ErrorView view) {
            view.showErrorCode(messageCode);
        }
    }
}
