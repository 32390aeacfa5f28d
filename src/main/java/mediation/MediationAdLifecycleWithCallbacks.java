/*
 * Adds show and hide callbacks to the event callbacks it extends.
 */
package mediation;

public interface MediationAdLifecycleWithCallbacks extends MediationAdEventListener {
  void onShow ();
  void onHide ();
}
