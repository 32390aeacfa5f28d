// Stand-in for play-services-location's SettingsClient: the real client needs the Play services app,
// which these machines lack. This one checks Android's LocationManager: success when location and the
// requested provider are on; status 6 (RESOLUTION_REQUIRED) with the system location settings as its
// resolution when they are off; status 8502 (SETTINGS_CHANGE_UNAVAILABLE) when the device has no such
// provider. The failures are Play services' ApiException / ResolvableApiException, as the real
// client's are; the app's tracker casts them to these.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

public class SettingsClient {
    private final Context context;
    private final LocationManager locationManager;

    public SettingsClient(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        boolean enabled = LocationManagerCompat.isLocationEnabled(locationManager);
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            String provider = FusedLocationProviderClient.providerFor(locationRequest);
            if (!locationManager.getAllProviders().contains(provider)) {
                return Tasks.forException(new ApiException(new Status(8502, "SETTINGS_CHANGE_UNAVAILABLE")));
            }
            enabled = enabled && locationManager.isProviderEnabled(provider);
        }
        if (!enabled) {
            PendingIntent resolution = PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(new Status(6, "RESOLUTION_REQUIRED", resolution)));
        }
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
