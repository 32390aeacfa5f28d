package app.data

import android.content.Intent
import android.net.Uri

/**
 * One installed app in the launcher: its label, package, install and usage times, icon URI
 * ("pname:<package>") and launch intent. Sorted by use: most time in the foreground first, then
 * the most recently used, then by label.
 */
data class AppLauncherData(
    val label: String,
    val packageName: String,
    val firstInstallTime: Long,
    val totalTimeInForeground: Long,
    val lastTimeUsed: Long,
    val icon: Uri,
    val intent: Intent
) {
    fun primarySortKey(): Comparable<*> = -totalTimeInForeground

    fun secondarySortKey(): Comparable<*> = -lastTimeUsed

    fun tertiarySortKey(): Comparable<*> = label.lowercase()
}
