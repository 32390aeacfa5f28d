/*
 * Adapts StorageModule.provideOffersApi to javax.inject.Provider, building the offers API from the
 * Retrofit instance that the injector supplies.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import retrofit2.Retrofit;

import java.util.Objects;

/**
 * Holds no OffersApi itself; each get() looks up Retrofit and calls StorageModule anew.
 */
public class OffersApiFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final StorageModule module;

    public OffersApiFactory(StorageModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        Retrofit retrofit = classLookup.getInstance(Retrofit.class);
        // The Retrofit lookup must succeed before the module is called. A null API then throws
        // NullPointerException with this message.
        return Objects.requireNonNull(module.provideOffersApi(
                retrofit
                ), "Provider method returned null");
    }
}
