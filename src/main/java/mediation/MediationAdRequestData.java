/*
 * Request-data subtype that adds no state or behaviour of its own to MediationAdData; its
 * constructor exists only to forward its arguments to the superclass.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

public class MediationAdRequestData extends MediationAdData {
  public MediationAdRequestData (
    @RecentlyNonNull Context context,
    @RecentlyNonNull String adUnitId,
    @RecentlyNonNull Bundle serverParameters,
    @RecentlyNonNull Bundle networkExtras,
    boolean testDevice,
    Location location,
    int childDirectedTreatment,
    int taggedForUnderAgeOfConsent,
    String responseId,
    @RecentlyNonNull String publisherProvidedIdString) {
    // All ten arguments pass through unchanged and in declared order; here responseId and location
    // carry no non-null annotation, unlike the context, ids and Bundles.
    super(
            context,
            adUnitId,
            serverParameters,
            networkExtras,
            testDevice,
            location,
            childDirectedTreatment,
            taggedForUnderAgeOfConsent,
            responseId,
            publisherProvidedIdString
    );
  }
}
