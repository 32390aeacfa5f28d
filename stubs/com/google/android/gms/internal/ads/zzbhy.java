// Stands in for the obfuscated com.google.android.gms.internal.ads.zzbhy (play-services-ads-lite, not served); no members are called.
package com.google.android.gms.internal.ads;

public class zzbhy {
}
