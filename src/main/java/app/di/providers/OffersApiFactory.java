package app.di.providers;

import com.joom.lightsaber.Injector;
import app.offers.OffersApi;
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
        OffersApi _instance = module.provideOffersApi(
                retrofit
                );
        // Null from provideOffersApi throws NullPointerException with this message.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
