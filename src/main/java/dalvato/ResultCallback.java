/*
 * Callback invoked with a non-null result of its Result type.
 */
package dalvato;

import androidx.annotation.RecentlyNonNull;

public interface ResultCallback<R extends Result> {
    void onResult(@RecentlyNonNull R result);
}
