package configfetch

import io.reactivex.Completable

/**
 * Remote config values of the app, by key.
 */
interface RemoteConfigFetcher {
    fun fetch(): Completable

    fun getLong(key: String): Long

    /**
     * Sets values over the app's defaults.
     */
    fun setDefaults(values: Map<String, Any>)
}
