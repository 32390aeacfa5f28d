package app.di.providers;

import app.di.AppComponent;
import app.offers.OffersRepository;
import app.offers.data.OffersLocalSource;

import java.util.Objects;

/**
 * Builds an OffersRepository over the OffersLocalSource resolved through classLookup; each get()
 * calls the module again.
 */
public class OffersRepositoryFactory implements javax.inject.Provider {
    private final AppComponent classLookup;
    private final SecondaryAppModule secondaryComponent;

    public OffersRepositoryFactory(SecondaryAppModule secondaryComponent, AppComponent classLookup){
        this.classLookup = classLookup;
        this.secondaryComponent = secondaryComponent;
    }

    @Override
    public Object get() {
        OffersLocalSource offersLocalSource = classLookup.get(OffersLocalSource.class);
        OffersRepository _instance = secondaryComponent.provideOffersRepository(
                offersLocalSource
                );
        // A null repository throws NullPointerException with this message.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
