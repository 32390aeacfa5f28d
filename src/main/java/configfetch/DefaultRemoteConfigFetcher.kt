/*
 * Wraps the process-wide FirebaseRemoteConfig in a lazily created singleton. The built-in defaults
 * are set at construction. fetch turns fetchAndActivate into a Completable, and getLong reads the
 * active value for a key.
 */
package configfetch

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable

/**
 * Firebase Remote Config, with the app's defaults set, so the lock screen runs with sane values
 * before (or without) a fetch.
 */
class DefaultRemoteConfigFetcher private constructor() : RemoteConfigFetcher {
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        setDefaults(emptyMap())
    }

    /**
     * Each subscription starts a new fetch. It completes once the fetched values are activated and
     * errors with the task's failure.
     */
    override fun fetch(): Completable = Completable.create { emitter ->
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener { emitter.onComplete() }
            .addOnFailureListener { emitter.onError(it) }
    }

    override fun getLong(key: String): Long = remoteConfig.getLong(key)

    override fun setDefaults(values: Map<String, Any>) {
        // Map plus puts caller values over the built-in ones, so a caller key such as
        // "lockscreen_ads_count" overrides the 5L default.
        remoteConfig.setDefaultsAsync(DEFAULTS + values)
    }

    companion object {
        private val DEFAULTS: Map<String, Any> = mapOf(
            "lockscreen_ads_count" to 5L,
            "rotate_lockscreen_content_timeout" to 30L,
            "lock_screen_mopub_respect_time" to 60000L,
            "time_interval_for_offers_update" to 86400000L
        )

        @Volatile
        private var instance: DefaultRemoteConfigFetcher? = null

        fun getInstance(context: Context): RemoteConfigFetcher =
            instance ?: synchronized(this) {
                instance ?: DefaultRemoteConfigFetcher().also { instance = it }
            }
    }
}
