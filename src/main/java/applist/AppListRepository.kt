/*
 * Builds a sorted list of installed apps that can be launched, caches it, and publishes it through
 * a BehaviorSubject. loadAppList first queries usage stats aggregated over the last month and
 * passes them to updateAppList. If that query throws, it logs the error and rebuilds the list
 * without stats. refreshAppList always skips stats. Every rebuild ends by emitting the cached
 * list, which is left unchanged when a scan finds no apps.
 */
package applist

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.net.Uri
import android.os.Build
import java.util.Calendar
import logging.Logger
import app.data.AppLauncherData
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import io.reactivex.Completable

class AppListRepository(
    val context: Context
) : LauncherInteractor {

    /**
     * These three selectors feed compareBy, so apps sort by the primary key, with ties broken by
     * the secondary key and then the tertiary key.
     */
    private val primarySortSelector: (AppLauncherData) -> Comparable<*> = { it.primarySortKey() }
    private val secondarySortSelector: (AppLauncherData) -> Comparable<*> = { it.secondarySortKey() }
    private val tertiarySortSelector: (AppLauncherData) -> Comparable<*> = { it.tertiarySortKey() }

    /**
     * This cached list backs getAppList and publishIfNotEmpty, and the subject emits this same
     * mutable instance rather than a copy.
     */
    private val appList = ArrayList<AppLauncherData>()
    /**
     * The BehaviorSubject replays the latest emitted list to each new subscriber of
     * observeAppList.
     */
    private val appListSubject: Subject<List<AppLauncherData>> = BehaviorSubject.create()

    private fun updateAppList(usageStats: Map<String, UsageStats>? = null) {
        val appList = ArrayList<AppLauncherData>()
        val pm = context.packageManager
        pm.getInstalledPackages(0).orEmpty().forEach {
            val packageName = it.packageName
            val appName = pm.getApplicationLabel(it.applicationInfo!!).toString()
            val launchIntent = pm.getLaunchIntentForPackage(packageName)
            // Packages with an empty label or no launch intent are left out.
            if (appName.length > 0 && launchIntent != null) {
                val stats = usageStats?.get(packageName)
                val (totalTimeInForeground: Long, lastTimeUsed: Long) = when {
                    // The stats fields are read only on API 22 and above, and only when the
                    // package has an entry; otherwise both values are 0.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && stats != null -> {
                        stats.totalTimeInForeground to stats.lastTimeUsed
                    }
                    else -> 0L to 0L
                }
                val firstInstallTime: Long = it.firstInstallTime
                val uri = Uri.parse("pname:$packageName")

                appList.add(
                    AppLauncherData(
                        appName,
                        packageName,
                        firstInstallTime,
                        totalTimeInForeground,
                        lastTimeUsed,
                        uri,
                        launchIntent
                    )
                )
            }
        }
        val sortedAppList = appList
            .sortedWith(
                compareBy(
                    primarySortSelector,
                    secondarySortSelector,
                    tertiarySortSelector
                )
            ).toList()
        // An empty scan keeps the previous list, which is then emitted again instead of an empty
        // one.
        if (sortedAppList.isNotEmpty()) {
            this.appList.clear()
            this.appList.addAll(sortedAppList)
        }
        appListSubject.onNext(this.appList)
    }

    private fun loadUsageStats() {
        try {
            val usageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val calendar = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
            // The aggregated map is keyed by package name, which matches the lookup in
            // updateAppList.
            val stats = usageStatsManager.queryAndAggregateUsageStats(calendar.timeInMillis, System.currentTimeMillis())
            updateAppList(stats)
        } catch (e: Throwable) {
            Logger.logger.d("BravebexLauncherInter", "Some error with getting UsageStatsManager", e)
            updateAppList()
        }
    }

    private fun loadAppListWithoutStats() {
        updateAppList()
    }

    /**
     * fromCallable defers the scan until subscription, and it runs on the subscriber's scheduler.
     */
    override fun loadAppList(): Completable = Completable.fromCallable({
        loadUsageStats()
    })

    override fun getAppList(): List<AppLauncherData> = appList

    override fun refreshAppList(): Completable = Completable.fromCallable({
        loadAppListWithoutStats()
    })

    /**
     * Emits only a non-empty cached list and returns whether it emitted, since onNext returns a
     * non-null Unit.
     */
    override fun publishIfNotEmpty(): Boolean = (if (appList.isEmpty()) null else appList)?.let(appListSubject::onNext) != null

    override fun observeAppList(): Subject<List<AppLauncherData>> = appListSubject

    companion object
}
