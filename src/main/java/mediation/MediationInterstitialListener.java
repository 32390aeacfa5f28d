/*
 * Deprecated callback interface for interstitial adapters. Each callback receives the
 * MediationInterstitialAdapter that raised it, so one listener can tell several adapters apart.
 * Load failure is reported only through the deprecated int code, while a failure to show carries
 * an AdErrorInfo.
 */
package mediation;

import androidx.annotation.RecentlyNonNull;

import ads.AdErrorInfo;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

@Deprecated
public interface MediationInterstitialListener {
  void onAdLoaded(@RecentlyNonNull MediationInterstitialAdapter mediationAdapter);

  @Deprecated
  void onAdFailedToLoadWithCode(@RecentlyNonNull MediationInterstitialAdapter mediationAdapter, int errorCode);

  void onAdFailedToShow (@RecentlyNonNull MediationInterstitialAdapter mediationAdapter, @RecentlyNonNull AdErrorInfo adError);

  void onAdOpened(@RecentlyNonNull MediationInterstitialAdapter mediationAdapter);

  void onAdClicked(@RecentlyNonNull MediationInterstitialAdapter mediationAdapter);

  void onAdImpression(@RecentlyNonNull MediationInterstitialAdapter mediationAdapter);

  void onAdClosed(@RecentlyNonNull MediationInterstitialAdapter mediationAdapter);
}
