/*
 * ViewProvider that also reports a readiness flag through isReady.
 */
package mediation;

public interface ViewProviderWithFlag extends ViewProvider{
  boolean isReady();
}
