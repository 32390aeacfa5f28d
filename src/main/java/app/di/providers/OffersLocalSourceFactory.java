package app.di.providers;

import com.joom.lightsaber.Injector;
import offers.OfferLocalDataSource;

import java.util.Objects;

/**
 * provideOffersStore takes no arguments, so get() reads nothing from classLookup.
 */
public class OffersLocalSourceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final StorageModule module;

    public OffersLocalSourceFactory(StorageModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        OfferLocalDataSource _instance = module.provideOffersStore(
                );
        // Null from the module throws NullPointerException here.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
