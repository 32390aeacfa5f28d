package applist

/**
 * Count of the banners shown on the lock screen, kept across runs.
 */
interface Counter {
    val count: Long

    fun increment()

    fun decrement()
}
