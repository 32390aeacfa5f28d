/*
 * A single object whose methods all end in one of four android.util.Log calls. e, error,
 * logException and logThrowable, and logError when given a throwable, all go through error(tag,
 * message, throwable) into Log.e. logError(tag, message) calls Log.e without a throwable. d calls
 * Log.d with a throwable, and debug, log and logMessage reach Log.d without one.
 */
package logging

import android.util.Log

/**
 * The app's logger. Its callers reach it as INSTANCE, instance or logger and log under their own
 * tag: errors go to Log.e, the rest to Log.d.
 */
object Logger {
    @JvmField
    val instance: Logger = this

    @JvmField
    val logger: Logger = this

    fun e(tag: String, throwable: Throwable) = error(tag, throwable)

    fun e(tag: String, message: String, throwable: Throwable) = error(tag, message, throwable)

    /**
     * The throwable's toString becomes the message, for example "java.lang.IllegalStateException:
     * x" for an IllegalStateException("x").
     */
    fun error(tag: String, throwable: Throwable) = error(tag, throwable.toString(), throwable)

    fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    fun logError(tag: String, throwable: Throwable) = error(tag, throwable)

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun logError(tag: String, message: String, throwable: Throwable) = error(tag, message, throwable)

    fun logException(tag: String, throwable: Throwable) = error(tag, throwable)

    fun logException(tag: String, message: String, throwable: Throwable) = error(tag, message, throwable)

    fun logThrowable(tag: String, message: String, throwable: Throwable) = error(tag, message, throwable)

    fun d(tag: String, message: String, throwable: Throwable) {
        Log.d(tag, message, throwable)
    }

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun log(tag: String, message: String) = debug(tag, message)

    fun logMessage(tag: String, message: String) = debug(tag, message)
}
