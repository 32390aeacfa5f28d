/*
 * Holds the Context passed in at construction; AppConfig declares no members to implement.
 */
package device;

import android.content.Context;

public final class AppConfigImpl implements AppConfig {
    private final Context context;

    public AppConfigImpl(Context context) {
        this.context = context;
    }
}
