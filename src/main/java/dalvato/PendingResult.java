/*
 * Abstract generic type bound to a Result, declaring only a callback that receives a Status.
 */
package dalvato;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends Result> {
    public interface StatusCallback {
        void onStatus(@RecentlyNonNull Status status);
    }
}
