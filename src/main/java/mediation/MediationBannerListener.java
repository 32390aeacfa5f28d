/*
 * Deprecated callback interface for banner adapters. Every callback receives the
 * MediationBannerAdapter that raised the event, so one listener can serve several adapters. A load
 * failure can be reported either with an AdErrorInfo or with the deprecated int code, and
 * onAppEvent forwards a named app event with its info string.
 */
package mediation;

import androidx.annotation.RecentlyNonNull;

import ads.AdErrorInfo;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface MediationBannerListener {
  void onAdLoaded(@RecentlyNonNull MediationBannerAdapter adapter);

  void onAdFailedToLoad(@RecentlyNonNull MediationBannerAdapter adapter, @RecentlyNonNull AdErrorInfo adError);

  @Deprecated
  void onAdFailedToLoadWithCode(@RecentlyNonNull MediationBannerAdapter adapter, int errorCode);

  void onAdOpened(@RecentlyNonNull MediationBannerAdapter adapter);

  void onAdClosed(@RecentlyNonNull MediationBannerAdapter adapter);

  void onAdClicked(@RecentlyNonNull MediationBannerAdapter adapter);

  void onAdImpression(@RecentlyNonNull MediationBannerAdapter adapter);

  void onAppEvent(@RecentlyNonNull MediationBannerAdapter adapter, @RecentlyNonNull String name, @RecentlyNonNull String info);
}
