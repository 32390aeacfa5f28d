package permissions;

import android.content.Context;

import app.android.util.PermissionHelper;

/**
 * Whether the user has given the app usage access, which sorts the launcher's apps by use.
 */
public final class PermissionsInteractor {
    private final Context context;

    public PermissionsInteractor(Context context) {
        this.context = context;
    }

    public final boolean isPermissionGranted() {
        return PermissionHelper.INSTANCE.hasUsageStatsPermission(context);
    }
}
