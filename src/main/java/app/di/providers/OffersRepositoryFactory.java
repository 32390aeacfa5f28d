package app.di.providers;

import com.joom.lightsaber.Injector;
import app.offers.OffersRepository;
import app.offers.data.OffersLocalSource;

import java.util.Objects;

/**
 * Builds an OffersRepository over the OffersLocalSource resolved through classLookup; each get()
 * calls the module again.
 */
public class OffersRepositoryFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final SecondaryAppModule secondaryComponent;

    public OffersRepositoryFactory(SecondaryAppModule secondaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.secondaryComponent = secondaryComponent;
    }

    @Override
    public Object get() {
        OffersLocalSource offersLocalSource = classLookup.getInstance(OffersLocalSource.class);
        OffersRepository _instance = secondaryComponent.provideOffersRepository(
                offersLocalSource
                );
        // A null repository throws NullPointerException with this message.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
