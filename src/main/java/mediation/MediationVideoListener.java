/*
 * Adds video start, video end, a deprecated string error and reward delivery to the ad event
 * callbacks.
 */
package mediation;

import androidx.annotation.RecentlyNonNull;

import rewards.Reward;

public interface MediationVideoListener extends MediationAdEventListener {
  void onVideoStart ();
  @Deprecated
  void onVideoError(@RecentlyNonNull String error);
  void onVideoEnd ();
  void onAdReward (@RecentlyNonNull Reward rewardItem);
}
