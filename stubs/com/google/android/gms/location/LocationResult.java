// Stand-in for play-services-location's LocationResult: the locations one update delivers.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/**
 * Wraps one update's locations; getLastLocation gives the final entry, or null when empty.
 */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public final Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    public final List<Location> getLocations() {
        return locations;
    }
}
