/*
 * Builds a new FusedLocationTracker on each get call from the injector's location client and
 * settings client, then runs member injection on that instance before returning it. Callers
 * receive it typed as Object.
 */
package app.location.fused;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;

import javax.inject.Provider;

import com.joom.lightsaber.Injector;

public class FusedLocationTrackerProvider implements Provider {
    private final Injector container;

    public FusedLocationTrackerProvider(Injector container) {
        this.container = container;
    }

    @Override
    public Object get() {
        FusedLocationTracker fusedLocationTracker = new FusedLocationTracker(
            container.getInstance(FusedLocationProviderClient.class),
            container.getInstance(SettingsClient.class)
        );
        container.injectMembers(fusedLocationTracker);
        return fusedLocationTracker;
    }
}
