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
    private final StorageModule secondaryComponent;

    public OffersApiFactory(StorageModule secondaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.secondaryComponent = secondaryComponent;
    }

    @Override
    public Object get() {
        Retrofit offersService = classLookup.getInstance(Retrofit.class);
        OffersApi _instance = secondaryComponent.provideOffersApi(
                offersService
                );
        // Null from provideOffersApi throws NullPointerException with this message.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
