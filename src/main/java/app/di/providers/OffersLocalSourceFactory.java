package app.di.providers;

import com.joom.lightsaber.Injector;
import offers.OfferLocalDataSource;

import java.util.Objects;

/**
 * provideOffersStore takes no arguments, so get() reads nothing from classLookup.
 */
public class OffersLocalSourceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final StorageModule secondaryComponent;

    public OffersLocalSourceFactory(StorageModule secondaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.secondaryComponent = secondaryComponent;
    }

    @Override
    public Object get() {
        OfferLocalDataSource _instance = secondaryComponent.provideOffersStore(
                );
        // Null from the module throws NullPointerException here.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
