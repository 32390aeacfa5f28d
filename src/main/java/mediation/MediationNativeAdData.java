/*
 * Native request-data subtype: it forwards the shared request values to MediationAdData and also
 * keeps a zzbhy passed as the last constructor argument. None of its parameters carry nullness
 * annotations, unlike the other request-data subtypes.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbhy;

public class MediationNativeAdData extends MediationAdData {
  /**
   * Assigned once in the constructor and final afterwards.
   */
  private final zzbhy nativeMapper;

  public MediationNativeAdData (
          final Context context,
          final String adUnitId,
          final Bundle serverParameters,
          final Bundle networkExtras,
          final boolean testDevice,
          final Location location,
          final int childDirectedTreatment,
          final int taggedForUnderAgeOfConsent,
          final String responseId,
          final String publisherProvidedIdString,
          final zzbhy nativeMapper
  ) {
    // The shared values are forwarded in declared order; nativeMapper is left out of the super
    // call and stored below.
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

    this.nativeMapper = nativeMapper;
  }
}
