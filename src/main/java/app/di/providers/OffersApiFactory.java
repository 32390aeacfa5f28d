package app.di.providers;

import com.joom.lightsaber.Injector;
import app.offers.OffersApi;
import app.offers.data.OffersService;

import java.util.Objects;

/**
 * Holds no OffersApi itself; each get() looks up OffersService and calls SecondaryAppModule anew.
 */
public class OffersApiFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final SecondaryAppModule secondaryComponent;

    public OffersApiFactory(SecondaryAppModule secondaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.secondaryComponent = secondaryComponent;
    }

    @Override
    public Object get() {
        OffersService offersService = classLookup.getInstance(OffersService.class);
        OffersApi _instance = secondaryComponent.provideOffersApi(
                offersService
                );
        // Null from provideOffersApi throws NullPointerException with this message.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
