package dalvato;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

@Deprecated
public abstract class GoogleApiClient {

    @Deprecated
    public interface OnConnectionFailedListener extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {
    }

    @Deprecated
    public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
    }

    /**
     * Entries are held weakly, so this set never keeps a GoogleApiClient alive.
     */
    private static final Set<GoogleApiClient> instances = Collections.newSetFromMap(new WeakHashMap<>());

}
