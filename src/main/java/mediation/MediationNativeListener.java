/*
 * Deprecated callback interface for native adapters. Every callback receives the reporting
 * MediationNativeAdapter. Beyond the load, show, click, impression and close events, it has
 * several ways to deliver a loaded ad: with a mapped ad and a string, with a mapped ad alone, or
 * as a MediationAdBase.
 */
package mediation;

import androidx.annotation.RecentlyNonNull;

import ads.AdErrorInfo;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import nativeads.MappedNativeAd;

@Deprecated
public interface MediationNativeListener {
  void onAdLoaded(@RecentlyNonNull MediationNativeAdapter mediationAdapter);

  @Deprecated
  void onAdFailedToLoadWithCode(@RecentlyNonNull MediationNativeAdapter mediationAdapter, int errorCode);

  void onAdFailedToShow(@RecentlyNonNull MediationNativeAdapter mediationAdapter, @RecentlyNonNull AdErrorInfo adError);

  void onAdOpened(@RecentlyNonNull MediationNativeAdapter mediationAdapter);

  void onAdClicked(@RecentlyNonNull MediationNativeAdapter mediationAdapter);

  void onAdImpression(@RecentlyNonNull MediationNativeAdapter mediationAdapter);

  void onAdClosed(@RecentlyNonNull MediationNativeAdapter mediationAdapter);

  void onAdLeftApplication(@RecentlyNonNull MediationNativeAdapter mediationAdapter);

  /**
   * Delivers a loaded ad together with its MappedNativeAd and an extra string; both are declared
   * non-null.
   */
  void onAdLoadedWithAssets(@RecentlyNonNull MediationNativeAdapter mediationAdapter, @RecentlyNonNull MappedNativeAd nativeAdMapper, @RecentlyNonNull String s);

  /**
   * Delivers a loaded ad as a MappedNativeAd without the extra string.
   */
  void onUnifiedAdLoaded(@RecentlyNonNull MediationNativeAdapter mediationAdapter, @RecentlyNonNull MappedNativeAd nativeAdMapper);

  /**
   * Delivers the loaded ad as a MediationAdBase, whose getters expose the assets the adapter set.
   */
  void onUnifiedAdReady(@RecentlyNonNull MediationNativeAdapter mediationAdapter, @RecentlyNonNull MediationAdBase ad);
}
