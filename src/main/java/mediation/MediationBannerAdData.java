/*
 * Banner request data: it forwards the shared request values to MediationAdData and also keeps one
 * AdConfig, which the banner adapter reads back through getAdConfig. The AdConfig is the only
 * state this subtype adds.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import ads.AdConfig;

public class MediationBannerAdData extends MediationAdData {
  /**
   * Set once in the constructor; it has no nullness annotation there, so it may hold null.
   */
  private final AdConfig adConfig;

  public MediationBannerAdData (
    @RecentlyNonNull Context context,
    @RecentlyNonNull String adUnitId,
    @RecentlyNonNull Bundle serverParameters,
    @RecentlyNonNull Bundle networkExtras,
    boolean testDevice,
    Location location,
    int childDirectedTreatment,
    int taggedForUnderAgeOfConsent,
    @RecentlyNonNull String responseId,
    AdConfig adConfig,
    @RecentlyNonNull String publisherProvidedIdString
  ) {
    // Shared values go to the superclass first; the AdConfig is stored only after super returns,
    // as Java requires.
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

    this.adConfig = adConfig;
  }

  /**
   * Marked nullable because the constructor accepts adConfig without a non-null annotation and
   * stores it unchecked.
   */
  @RecentlyNullable
  public AdConfig getAdConfig() {
    return this.adConfig;
  }
}
