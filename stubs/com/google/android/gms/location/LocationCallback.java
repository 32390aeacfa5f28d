// Stand-in for play-services-location's LocationCallback: receives the updates that
// FusedLocationProviderClient.requestLocationUpdates delivers.
package com.google.android.gms.location;

public class LocationCallback {
    public LocationCallback() {
    }

    public void onLocationResult(LocationResult locationResult) {
    }
}
