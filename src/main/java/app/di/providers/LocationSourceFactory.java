/*
 * Builds the location source as a javax.inject.Provider from two Google Play services location
 * clients, FusedLocationProviderClient and SettingsClient. Both clients are taken from the
 * injector on each get() and handed to AppModule.provideLocationSource.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;

import java.util.Objects;

public class LocationSourceFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public LocationSourceFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        // Both location clients resolve before the module call; if either lookup throws,
        // provideLocationSource never runs.
        FusedLocationProviderClient fusedLocationClient = classLookup.getInstance(FusedLocationProviderClient.class);
        SettingsClient locationSettingsClient = classLookup.getInstance(SettingsClient.class);
        // The client order must match provideLocationSource's parameters. A null location source
        // throws NullPointerException instead of being returned.
        return Objects.requireNonNull(module.provideLocationSource(
                fusedLocationClient,
                locationSettingsClient
                ), "Provider method returned null");
    }
}
