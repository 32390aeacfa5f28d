/*
 * Any outcome type that exposes a non-null Status describing it.
 */
package dalvato;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public interface Result {
    @RecentlyNonNull
    Status getStatus();
}
