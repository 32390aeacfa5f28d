package o4

/**
 * Times a span of a screen's life: start() marks its beginning and stop() its end.
 */
class LifecycleTracker {
    private var startTime = 0L
    private var duration = 0L

    fun start() {
        startTime = System.currentTimeMillis()
    }

    fun stop() {
        duration = System.currentTimeMillis() - startTime
    }
}
