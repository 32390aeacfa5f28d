/*
 * Immutable pairing of an AdRequestInfo with an extras Bundle, both fixed at construction;
 * getExtras returns the same Bundle instance, so changes made to it are shared.
 */
package mediation;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import ads.AdRequestInfo;

public class AdLoadRequest {
  private final AdRequestInfo adRequest;
  private final Bundle extras;

  public AdLoadRequest(@RecentlyNonNull AdRequestInfo adRequest, @RecentlyNonNull Bundle extras) {
    this.adRequest = adRequest;
    this.extras = extras;
  }

  @RecentlyNonNull
  public Bundle getExtras() {
    return this.extras;
  }
}
