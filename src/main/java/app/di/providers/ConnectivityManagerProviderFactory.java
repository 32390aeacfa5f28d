/*
 * Lets the injector serve a ConnectivityManager by calling
 * StorageModule.provideConnectivityManager each time get runs, with a null check on the result.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import android.net.ConnectivityManager;

import java.util.Objects;

public class ConnectivityManagerProviderFactory implements javax.inject.Provider {
    private final Injector injector;
    /**
     * The module whose provide method get calls; any caching of the result comes from how this
     * factory is registered, not from this class.
     */
    private final StorageModule module;

    public ConnectivityManagerProviderFactory(StorageModule module, Injector injector) {
        this.injector = injector;
        this.module = module;
    }

    /**
     * A null ConnectivityManager from StorageModule becomes a NullPointerException with this
     * message instead of being returned.
     */
    @Override
    public Object get() {
        ConnectivityManager connectivityManager = module.provideConnectivityManager();
        Objects.requireNonNull(connectivityManager, "Provider method returned null");
        return connectivityManager;
    }
}
