/*
 * Wraps a Status in a checked exception whose message joins the status code and message, and
 * exposes both the status and its code.
 */
package dalvato;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

    @Deprecated
    @RecentlyNonNull
    protected final Status status;

    public ApiException(@RecentlyNonNull Status status) {
        // A null status message becomes an empty string, so code 7 with no message gives the
        // message "7: ".
        super(formatMessage(status.getStatusCode(), status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }

    // Message in the form "<status code>: <status message>".
    private static String formatMessage(int statusCode, String statusMessage) {
        return statusCode + ": " + statusMessage;
    }
}
