package dalvato;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

@Deprecated
public abstract class ApiCompat {

    @Deprecated
    public interface ResultCallbackAlias extends d7.l_2 {
    }

    @Deprecated
    public interface StatusCallbackAlias extends d7.e_2 {
    }

    /**
     * Entries are held weakly, so this set never keeps an ApiCompat alive.
     */
    private static final Set<ApiCompat> instances = Collections.newSetFromMap(new WeakHashMap<>());

}
