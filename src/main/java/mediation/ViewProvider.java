/*
 * Single-method supplier of a View.
 */
package mediation;

import android.view.View;

public interface ViewProvider {
  View getView();
}
