/*
 * Single-method callback that hands a non-null Context to its implementer.
 */
package mediation;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public interface ContextListener {
  void onContextReady(@RecentlyNonNull Context ctx);
}
