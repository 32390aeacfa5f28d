package app.location.fused;

import locationservices.FusedLocationProviderClient;
import locationservices.SettingsClient;

import javax.inject.Provider;

import di.AppComponent;

public class FusedLocationTrackerProvider implements Provider {
    private final AppComponent container;

    public FusedLocationTrackerProvider(AppComponent container) {
        this.container = container;
    }

    @Override
    public Object get() {
        FusedLocationTracker fusedLocationTracker = new FusedLocationTracker(
            container.get(FusedLocationProviderClient.class),
            container.get(SettingsClient.class)
        );
        // Injection runs after construction, so injected members are not set while the
        // FusedLocationTracker constructor runs. Each get() builds a new tracker.
        container.inject(fusedLocationTracker);
        return fusedLocationTracker;
    }
}
