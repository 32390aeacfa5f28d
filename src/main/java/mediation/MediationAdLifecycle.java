/*
 * Adds a destroy callback to the event callbacks of MediationAdEventListener.
 */
package mediation;

public interface MediationAdLifecycle extends MediationAdEventListener {
  void onDestroy ();
}
