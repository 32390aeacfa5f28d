package app.di.providers;

import app.di.AppComponent;
import app.offers.data.OffersLocalSource;

import java.util.Objects;

/**
 * provideOffersStore takes no arguments, so get() reads nothing from classLookup.
 */
public class OffersLocalSourceFactory implements javax.inject.Provider {
    private final AppComponent classLookup;
    private final SecondaryAppModule secondaryComponent;

    public OffersLocalSourceFactory(SecondaryAppModule secondaryComponent, AppComponent classLookup){
        this.classLookup = classLookup;
        this.secondaryComponent = secondaryComponent;
    }

    @Override
    public Object get() {
        OffersLocalSource _instance = secondaryComponent.provideOffersStore(
                );
        // Null from the module throws NullPointerException here.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
