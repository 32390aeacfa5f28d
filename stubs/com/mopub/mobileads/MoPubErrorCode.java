// Stand-in for the MoPub SDK's MoPubErrorCode (com.mopub:mopub-sdk-banner, an ad service these machines cannot
// reach): the reason a banner failed to load.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL,
    NETWORK_FAILURE
}
