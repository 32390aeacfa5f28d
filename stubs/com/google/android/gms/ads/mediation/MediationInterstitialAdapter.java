// Stands in for com.google.android.gms.ads.mediation.MediationInterstitialAdapter (play-services-ads-lite, not served); no members are called.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
