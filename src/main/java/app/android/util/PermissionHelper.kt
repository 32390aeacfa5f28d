/*
 * Wraps the Android permission checks the app needs: usage-stats access through app ops, whether
 * runtime permissions are granted, and whether a rationale should be shown. The object holds no
 * mutable state, only the fixed list of location permissions.
 */
package app.android.util

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {
    /**
     * Lets Java code reach the singleton as a plain static field.
     */
    @JvmField
    val instance: PermissionHelper = this

    private val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    fun hasUsageStatsPermission(context: Context): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Any exception from the app-ops lookup becomes MODE_ERRORED, so the method returns false
        // instead of throwing.
        val mode: Int = try {
            appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.packageName
            )

        } catch (e: Throwable) {
            AppOpsManager.MODE_ERRORED
        }

        // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT or MODE_IGNORED also yields false.
        return (mode == AppOpsManager.MODE_ALLOWED)
    }

    /**
     * Returns coarse location first, then fine location.
     */
    fun getLocationPermissions() = LOCATION_PERMISSIONS

    /**
     * An empty array passes, because all() is true when there are no elements.
     */
    fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
        // WRITE_EXTERNAL_STORAGE is not checked below API 23, where it is granted at install
        return permissions.all {
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && it == Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * True if the system advises a rationale for at least one permission; an empty array gives
     * false.
     */
    fun shouldShowPermissionRationale(
        activity: Activity, permissions: Array<String>
    ) = permissions.any {
        ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
    }
}
