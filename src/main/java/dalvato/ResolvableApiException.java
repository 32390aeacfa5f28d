/*
 * An ApiException whose status can start a resolution flow, and startResolution may throw
 * IntentSender.SendIntentException when the intent cannot be sent.
 */
package dalvato;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(@RecentlyNonNull Status status) {
        super(status);
    }

    /**
     * Passes activity and requestCode unchanged to the status's startResolutionForResult().
     */
    public void startResolution(@RecentlyNonNull Activity activity, int requestCode) throws IntentSender.SendIntentException {
        getStatus().startResolutionForResult(activity, requestCode);
    }
}
