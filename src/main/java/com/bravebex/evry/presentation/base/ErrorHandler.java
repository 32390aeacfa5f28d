package com.bravebex.evry.presentation.base;

import android.content.res.Resources;
import com.bravebex.extension.lockscreen.R;
import ic.k_2;
import java.io.IOException;
import logging.Logger2;
import navigation.LockScreenRouter;
import util.ErrorProcessor;
import vb.v_2;

/**
 * Maps an error either to handleUnauthorized or to one of three resource messages. The error is
 * then logged.
 */
public final class ErrorHandler implements ErrorProcessor {
    public static final Companion Companion = new Companion(null);
    private final LockScreenRouter router;
    private final Resources resources;

    public ErrorHandler(LockScreenRouter router, Resources resources) {
        k_2.f(router, "router");
        k_2.f(resources, "resources");
        this.router = router;
        this.resources = resources;
    }

    @Override
    public void handle(Throwable error, hc.l_2<? super String, v_2> messageListener) {
        k_2.f(error, "error");
        k_2.f(messageListener, "messageListener");
        // The body is parsed only for a 401 from md.j_2. A 401 without an auth code in its body
        // gets the ordinary server-error message.
        if (error instanceof md.j_2 && ((md.j_2) error).a() == 401 && Companion.isAuthError(Companion, (md.j_2) error)) {
            this.handleUnauthorized();
        } else {
            messageListener.f(this.resolveMessage(error));
        }

        // Runs after either branch. If the listener throws, nothing is logged.
        Logger2.logger.logException("ErrorHandler", "proceed: ", error);
    }

    private final String resolveMessage(Throwable error) {
        String message;
        String expression;
        // md.j_2 maps to the server error and IOException to the bad-connection text. Anything
        // else maps to the unexpected-error text.
        if (error instanceof md.j_2) {
            message = this.resources.getString(R.string.lockscreen_server_error);
            expression = "resources.getString(R.st….lockscreen_server_error)";
        } else if (error instanceof IOException) {
            message = this.resources.getString(R.string.lockscreen_bad_connection_message);
            expression = "resources.getString(R.st…n_bad_connection_message)";
        } else {
            message = this.resources.getString(R.string.lockscreen_unexpected_error);
            expression = "resources.getString(R.st…kscreen_unexpected_error)";
        }

        k_2.e(message, expression);
        return message;
    }

    private final void handleUnauthorized() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ic.g_2 marker) {
            this();
        }

        /**
         * Returns null when there is no response or no body. Any exception while reading or
         * parsing is logged and also yields null, never thrown.
         */
        private final ErrorMessage parseErrorBody(md.j_2 error) {
            ErrorMessage errorMessage = null;

            try {
                y9.f_2 gson = new y9.f_2();
                md.t_2 response = error.c();
                String body;
                vc.e0_2 responseBody;
                if (response != null && (responseBody = response.d()) != null) {
                    body = responseBody.T();
                } else {
                    body = null;
                }
                errorMessage = gson.i(body, ErrorMessage.class);
            } catch (Exception e) {
                Logger2.logger.logError("ErrorHandler", e);
            }

            return errorMessage;
        }

        // The server reports a missing or invalid token through the error body's code.
        private final boolean hasAuthErrorCode(md.j_2 error) {
            ErrorMessage errorMessage = parseErrorBody(error);
            // Exact string match on the code. A null body or a null code gives false.
            return errorMessage != null && (k_2.a("auth/no-token", errorMessage.getCode()) || k_2.a("auth/invalid-token", errorMessage.getCode()));
        }

        public static final boolean isAuthError(Companion companion, md.j_2 error) {
            return companion.hasAuthErrorCode(error);
        }
    }
}
