package offers.model;

import android.location.Location;
import com.google.android.gms.common.api.ResolvableApiException;
import com.bravebex.money.model.LocationErrorType;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable holder for a location result: the Location, an error type, or a resolvable Play
 * services exception, any of which may be null; Gson names each field.
 */
public class LocationState {
  @SerializedName("location")
  private final Location location;
  @SerializedName("locationError")
  private final LocationErrorType locationError;
  @SerializedName("status")
  private final ResolvableApiException status;

  public LocationState() {
    // Mask 7 sets all three bits, so every field ends up null.
    this(null, null, null, 7, null);
  }

  public final Location getLocation() {
    return this.location;
  }

  public final LocationErrorType getLocationError() {
    return this.locationError;
  }

  public final ResolvableApiException getStatus() {
    return this.status;
  }

  public LocationState(Location location, LocationErrorType locationError, ResolvableApiException status) {
    this.location = location;
    this.locationError = locationError;
    this.status = status;
  }

  public LocationState(Location location, LocationErrorType locationErrorType, ResolvableApiException status, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    // Each set mask bit replaces its argument with null: bit 1 the location, bit 2 the error, bit
    // 4 the status. Mask 5 keeps only the error.
    this((mask & 1) != 0 ? null : location, (mask & 2) != 0 ? null : locationErrorType, (mask & 4) != 0 ? null : status);
  }
}
