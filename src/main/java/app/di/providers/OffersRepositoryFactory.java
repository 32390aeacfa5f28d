/*
 * Adapts StorageModule.provideOffersRepository to javax.inject.Provider. The repository's only
 * input is the offer local data source from the injector, so that lookup must succeed before any
 * repository can be built.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import offers.OfferLocalDataSource;

import java.util.Objects;

/**
 * Builds an OfferRepository over the OfferLocalDataSource resolved through classLookup; each get()
 * calls the module again.
 */
public class OffersRepositoryFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final StorageModule module;

    public OffersRepositoryFactory(StorageModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        OfferLocalDataSource offersLocalSource = classLookup.getInstance(OfferLocalDataSource.class);
        // A null repository throws NullPointerException with this message.
        return Objects.requireNonNull(module.provideOffersRepository(
                offersLocalSource
                ), "Provider method returned null");
    }
}
