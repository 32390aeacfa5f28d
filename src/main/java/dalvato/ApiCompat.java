package dalvato;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

@Deprecated
public abstract class ApiCompat {

    @Deprecated
    public interface ResultCallbackAlias extends OnConnectionFailedListener {
    }

    @Deprecated
    public interface StatusCallbackAlias extends ConnectionCallbacks {
    }

    /**
     * Entries are held weakly, so this set never keeps an ApiCompat alive.
     */
    private static final Set<ApiCompat> instances = Collections.newSetFromMap(new WeakHashMap<>());

}
