/*
 * Callbacks for the open, click, close and impression events of an ad.
 */
package mediation;

public interface MediationAdEventListener  {
    void onAdOpened ();

    void onAdClicked ();

    void onAdClosed ();

    void onAdImpression ();
}
