/*
 * Supplies the SharedPreferences that the boolean settings observer reads and listens on.
 */
package preferences;

import android.content.SharedPreferences;

public interface SharedPreferencesProvider {
  SharedPreferences get();
}
