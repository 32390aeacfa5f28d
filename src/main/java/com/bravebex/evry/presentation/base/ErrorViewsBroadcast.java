package com.bravebex.evry.presentation.base;

import java.util.Iterator;
import java.util.Set;

/**
 * Forwards each ErrorView call to every attached view. Each call is also wrapped in a command
 * handed to f.
 */
public class ErrorViewsBroadcast extends f3.a_2<ErrorView> implements ErrorView {

    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        // The command goes to f.b before any view is called. f.a runs only when at least one view
        // is attached. With no views attached, only f.b sees the command.
        f.b(command);
        Set<ErrorView> views = this.g;
        if (views != null && !views.isEmpty()) {
            views = this.g;
            Iterator<ErrorView> iterator = views.iterator();

            while (iterator.hasNext()) {
                ErrorView view = iterator.next();
                view.showErrorMessage(message);
            }

            f.a(command);
        }

    }

    @Override
    public void showErrorCode(int messageCode) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(messageCode);
        f.b(command);
        Set<ErrorView> views = this.g;
        if (views != null && !views.isEmpty()) {
            views = this.g;
            Iterator<ErrorView> iterator = views.iterator();

            while (iterator.hasNext()) {
                ErrorView view = iterator.next();
                view.showErrorCode(messageCode);
            }

            f.a(command);
        }

    }

    public class ShowErrorMessageCommand extends f3.b_2<ErrorView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            // The message and code commands share the tag "showError" and g3.b_2, so both kinds of
            // error carry the same tag.
            super("showError", g3.b_2.class);
            this.message = message;
        }

        @Override
        public void a(ErrorView view) {
            view.showErrorMessage(message);
        }
    }

    public class ShowErrorCodeCommand extends f3.b_2<ErrorView> {
        public final int messageCode;

        ShowErrorCodeCommand(int messageCode) {
            super("showError", g3.b_2.class);
            this.messageCode = messageCode;
        }

        @Override
        public void a(ErrorView view) {
            view.showErrorCode(messageCode);
        }
    }
}
