/*
 * Holds the ten values of an ad request in final fields that the constructor assigns once, with no
 * checking. The Bundles and the Location are kept as the very objects the caller passed, and null
 * arguments are stored as null.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * The request fields common to every mediation ad format, stored as given.
 */
public class MediationAdData {
  /**
   * The context is kept as long as this object is, so an Activity passed here stays reachable with
   * it.
   */
  private final Context context;
  private final String adUnitId;
  private final Bundle serverParameters;
  private final Bundle networkExtras;
  private final boolean testDevice;
  private final Location location;
  private final int childDirectedTreatment;
  private final int taggedForUnderAgeOfConsent;
  private final String responseId;
  private final String publisherProvidedIdString;

  public MediationAdData (
    Context context,
    String adUnitId,
    Bundle serverParameters,
    Bundle networkExtras,
    boolean testDevice,
    Location location,
    int childDirectedTreatment,
    int taggedForUnderAgeOfConsent,
    String responseId,
    String publisherProvidedIdString) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.serverParameters = serverParameters;
    this.networkExtras = networkExtras;
    this.testDevice = testDevice;
    this.location = location;
    this.childDirectedTreatment = childDirectedTreatment;
    this.taggedForUnderAgeOfConsent = taggedForUnderAgeOfConsent;
    this.responseId = responseId;
    this.publisherProvidedIdString = publisherProvidedIdString;
  }
}
