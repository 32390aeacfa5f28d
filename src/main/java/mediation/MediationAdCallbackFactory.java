package mediation;

import androidx.annotation.RecentlyNonNull;

import ads.AdErrorInfo;

/**
 * @param <MediationAdT>         type of ad.
 * @param <MediationAdCallbackT> type of callback.
 */
public interface MediationAdCallbackFactory<MediationAdT, MediationAdCallbackT> {
  /**
   * This is the structured failure callback; the deprecated onAdFailed takes only a String.
   */
  void onAdFailedToShow(@RecentlyNonNull AdErrorInfo error);

  @Deprecated
  void onAdFailed(@RecentlyNonNull String error);

  /**
   * Implementations must return a non-null callback for the given ad.
   */
  @RecentlyNonNull
  MediationAdCallbackT createCallback(@RecentlyNonNull MediationAdT mediationAd);
}
