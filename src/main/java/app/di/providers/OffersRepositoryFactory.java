package app.di.providers;

import com.joom.lightsaber.Injector;
import offers.OfferRepository;
import offers.OfferLocalDataSource;

import java.util.Objects;

/**
 * Builds an OfferRepository over the OfferLocalDataSource resolved through classLookup; each get()
 * calls the module again.
 */
public class OffersRepositoryFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final StorageModule secondaryComponent;

    public OffersRepositoryFactory(StorageModule secondaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.secondaryComponent = secondaryComponent;
    }

    @Override
    public Object get() {
        OfferLocalDataSource offersLocalSource = classLookup.getInstance(OfferLocalDataSource.class);
        OfferRepository _instance = secondaryComponent.provideOffersRepository(
                offersLocalSource
                );
        // A null repository throws NullPointerException with this message.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
