/*
 * Finds and opens a phone maker's auto-start settings screen. findScreen tries each listed
 * component in order and returns an explicit intent for the first one the package manager
 * resolves. isAvailable and open both call it, so each call repeats the lookup, and at most one
 * screen is opened.
 */
package app.lockscreen;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The auto-start settings some phone makers add (Xiaomi, Huawei, Honor, Oppo, Vivo, Letv, Asus):
 * whether this phone has one, and opening it.
 */
public final class AutoStartHelper {
    /**
     * Array order sets priority: where a phone has two of these, as with two entries under one
     * package, the earlier entry wins.
     */
    private static final ComponentName[] AUTO_START_SCREENS = {
            new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            new ComponentName("com.hihonor.systemmanager", "com.hihonor.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
            new ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
            new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
            new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
            new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")
    };

    private AutoStartHelper() {
    }

    public static boolean isAvailable(Context context) {
        return findScreen(context) != null;
    }

    public static void open(Context context) {
        Intent intent = findScreen(context);
        if (intent != null) {
            // NEW_TASK lets this start from a context that is not an activity. If no screen
            // resolves, open does nothing.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private static Intent findScreen(Context context) {
        for (ComponentName screen : AUTO_START_SCREENS) {
            Intent intent = new Intent().setComponent(screen);
            // resolveActivity returns null when no installed activity matches, so a missing vendor
            // app just moves the loop on.
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                return intent;
            }
        }
        return null;
    }
}
