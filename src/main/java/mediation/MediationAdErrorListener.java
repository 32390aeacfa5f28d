/*
 * Callback pair reporting that an ad loaded or failed with a string code.
 */
package mediation;

import androidx.annotation.RecentlyNonNull;

public interface MediationAdErrorListener {

  void onAdLoaded ();

  void onAdFailedToLoad (@RecentlyNonNull String errorCode);
}
