/*
 * Turns a failure into either the unauthorized path or a localized message for the caller's
 * listener, and then logs it. The unauthorized path is taken only for a 401 HttpException whose
 * JSON error body carries one of two auth codes. The companion parses that body with Gson and
 * checks its code. Parse failures are swallowed, so they count as not an auth error.
 */
package com.bravebex.evry.presentation.base;

import android.content.res.Resources;
import com.bravebex.extension.lockscreen.R;
import com.google.gson.Gson;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import navigation.LockScreenRouter;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import util.ErrorProcessor;

public final class ErrorHandler implements ErrorProcessor {
    public static final Companion Companion = new Companion(null);
    private final LockScreenRouter router;
    private final Resources resources;

    public ErrorHandler(LockScreenRouter router, Resources resources) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.router = router;
        this.resources = resources;
    }

    @Override
    public void handle(Throwable error, Function1<? super String, Unit> messageListener) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(messageListener, "messageListener");
        // The body is parsed only for a 401 from an HttpException. A 401 without an auth code in its body
        // gets the ordinary server-error message.
        if (error instanceof HttpException && ((HttpException) error).code() == 401 && Companion.isAuthError(Companion, (HttpException) error)) {
            this.handleUnauthorized();
        } else {
            // Example: a 500 HttpException, or a 401 whose body holds a different code, gives the
            // server-error text. A SocketTimeoutException, which is an IOException, gives the
            // bad-connection text.
            messageListener.invoke(this.resolveMessage(error));
        }

        // Runs after either branch, so every handled error is logged once. An exception thrown by
        // the listener skips this line.
        Logger.logger.logException("ErrorHandler", "proceed: ", error);
    }

    private final String resolveMessage(Throwable error) {
        String message;
        String expression;
        // HttpException maps to the server error and IOException to the bad-connection text. Anything
        // else maps to the unexpected-error text.
        if (error instanceof HttpException) {
            message = this.resources.getString(R.string.lockscreen_server_error);
            expression = "resources.getString(R.st….lockscreen_server_error)";
        } else if (error instanceof IOException) {
            message = this.resources.getString(R.string.lockscreen_bad_connection_message);
            expression = "resources.getString(R.st…n_bad_connection_message)";
        } else {
            message = this.resources.getString(R.string.lockscreen_unexpected_error);
            expression = "resources.getString(R.st…kscreen_unexpected_error)";
        }

        // Throws NullPointerException if getString returned null. The expression string is used
        // only as that exception's message.
        Intrinsics.checkNotNullExpressionValue(message, expression);
        return message;
    }

    private final void handleUnauthorized() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null when there is no response or error body, when Gson yields nothing for a
         * null or empty body, or when reading or parsing throws. Such failures are logged, not
         * rethrown. Reading consumes the OkHttp body stream, so the body cannot be read again from
         * this response.
         */
        private final ErrorMessage parseErrorBody(HttpException error) {
            ErrorMessage errorMessage = null;

            try {
                Gson gson = new Gson();
                Response response = error.response();
                String body;
                ResponseBody responseBody;
                if (response != null && (responseBody = response.errorBody()) != null) {
                    body = responseBody.string();
                } else {
                    body = null;
                }
                errorMessage = gson.fromJson(body, ErrorMessage.class);
            } catch (Exception e) {
                Logger.logger.logError("ErrorHandler", e);
            }

            return errorMessage;
        }

        // The server reports a missing or invalid token through the error body's code.
        private final boolean hasAuthErrorCode(HttpException error) {
            ErrorMessage errorMessage = parseErrorBody(error);
            // Example: a body of {"code":"auth/no-token"} or {"code":"auth/invalid-token"} returns
            // true. Any other code, a missing code or an unparsable body returns false.
            return errorMessage != null && (Intrinsics.areEqual("auth/no-token", errorMessage.getCode()) || Intrinsics.areEqual("auth/invalid-token", errorMessage.getCode()));
        }

        public static final boolean isAuthError(Companion companion, HttpException error) {
            return companion.hasAuthErrorCode(error);
        }
    }
}
