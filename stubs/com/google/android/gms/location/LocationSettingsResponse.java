// Stand-in for play-services-location's LocationSettingsResponse: the success result of
// SettingsClient.checkLocationSettings.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    public LocationSettingsResponse() {
    }
}
