/*
 * Reports per-API connection results as a checked exception, and builds its message on demand from
 * the map it was given.
 */
package dalvato;

import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityException extends Exception {
    /**
     * Held by reference as passed in, so later changes to the map show up in the next getMessage()
     * call.
     */
    private final ArrayMap<ApiKey<?>, com.google.android.gms.common.ConnectionResult> errorMap;

    public AvailabilityException(
        @RecentlyNonNull ArrayMap<ApiKey<?>, com.google.android.gms.common.ConnectionResult> errorMap) {
        this.errorMap = errorMap;
    }

    /**
     * Returns a message listing all the APIs and the corresponding connection results.
     */
    @Override
    public String getMessage() {
        List<String> messages = new ArrayList<>();
        // Starts true and turns false at the first successful result, so an empty map also gets
        // the "None" prefix.
        boolean allFailed = true;
        for (ApiKey<?> k : errorMap.keySet()) {
            // A key mapped to null makes checkNotNull throw instead of producing a message.
            ConnectionResult res = Preconditions.checkNotNull(errorMap.get(k));
            if (res.isSuccess()) {
                allFailed = false;
            }
            // Each entry renders as "<key zaa()>: <result>", and entries are joined with "; ".
            messages.add(k.zaa() + ": " + String.valueOf(res));
        }

        StringBuilder output = new StringBuilder();
        // With two keys, one success and one failure, the message is "Some of the queried APIs are
        // unavailable. " followed by both entries.
        if (allFailed) {
            output.append("None of the queried APIs are available. ");
        } else {
            output.append("Some of the queried APIs are unavailable. ");
        }
        output.append(TextUtils.join("; ", messages));
        return output.toString();
    }
}
