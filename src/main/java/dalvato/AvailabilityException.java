package dalvato;

import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityException extends Exception {
    private final q.a_2<d7.b_2<?>, com.google.android.gms.common.ConnectionResult> errorMap;

    public AvailabilityException(
        @RecentlyNonNull q.a_2<d7.b_2<?>, com.google.android.gms.common.ConnectionResult> errorMap) {
        this.errorMap = errorMap;
    }

    /**
     * Returns a message listing all the APIs and the corresponding connection results.
     */
    @Override
    public String getMessage() {
        List<String> messages = new ArrayList<>();
        boolean allFailed = true;
        for (d7.b_2<?> k : errorMap.keySet()) {
            ConnectionResult res = e7.g_2.i(errorMap.get(k));
            if (res.y()) {
                allFailed = false;
            }
            // Each entry renders as "<key b()>: <result>", and entries are joined with "; ".
            messages.add(k.b() + ": " + String.valueOf(res));
        }

        StringBuilder output = new StringBuilder();
        if (allFailed) {
            output.append("None of the queried APIs are available. ");
        } else {
            output.append("Some of the queried APIs are unavailable. ");
        }
        output.append(TextUtils.join("; ", messages));
        return output.toString();
    }
}
