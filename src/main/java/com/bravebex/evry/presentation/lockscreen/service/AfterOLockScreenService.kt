/*
 * Runs the lock screen as a foreground service: the overridden onStartForeground hook posts a
 * non-clearable notification on its own channel through startForeground, and
 * startLockScreenActivity opens LockScreenActivity in a new task with KEY_WAS_AUTO_STARTED set.
 * The service also hands out the application's injector through IInjectorHolder. Any failure while
 * going to the foreground is logged and swallowed.
 */
package com.bravebex.evry.presentation.lockscreen.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.bravebex.evry.di.IInjectorHolder
import com.bravebex.evry.presentation.lockscreen.LockScreenActivity
import com.bravebex.extension.lockscreen.R
import com.joom.lightsaber.Injector as AppComponent
import lockscreen.ForegroundLockScreenService
import logging.Logger
import java.util.UUID

class AfterOLockScreenService : ForegroundLockScreenService(), IInjectorHolder {

    /**
     * Resolved on first use by casting applicationContext to IInjectorHolder, so an application
     * class that does not implement it makes this throw ClassCastException.
     */
    private val injector: AppComponent by lazy { (applicationContext as IInjectorHolder).getAppComponent() }
    /**
     * Computed once per service instance from a random UUID, so repeated startForeground calls on
     * one instance reuse the same notification id.
     */
    private val notificationId: Int by lazy { UUID.randomUUID().toString().hashCode() }

    override fun getAppComponent(): AppComponent = injector

    override fun onStartForeground() {
        try {
            // NotificationChannel exists only from API 26, so on older devices this service never
            // enters the foreground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundNotification()
            }
        } catch (e: Exception) {
            // Only logged, so the service keeps running even if it never reached the foreground.
            Logger.logError(TAG, "error while starting foreground service", e)
        }
    }

    override fun startLockScreenActivity(context: Context) {
        val bundle = Bundle().apply {
            putBoolean("KEY_WAS_AUTO_STARTED", true)
        }
        val intent = Intent(context, LockScreenActivity::class.java)
        // A service context is not an Activity, and starting an activity from it requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun startForegroundNotification() {
        try {
            val id = "bravebex_app"
            val name = "bravebex_app"
            // Registering a channel whose id already exists does not create a second channel, so
            // calling this on every start is harmless.
            val notificationChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager = baseContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
            // 2131230900 is the small notification icon resource
            val builder = NotificationCompat.Builder(baseContext, id)
                    .setContentTitle(applicationContext.resources.getString(R.string.lockscreen_notifications_nomoney_title))
                    .setSmallIcon(2131230900)

            val notification = builder.build()
            // FLAG_NO_CLEAR stops the user's clear-all action from removing the notification.
            notification.flags = Notification.FLAG_NO_CLEAR

            startForeground(notificationId, notification)
        } catch (e: Exception) {
            Logger.logError(TAG, "error while starting foreground service", e)
        }
    }

    companion object {
        private const val TAG = "AfterOLockScreenService"
    }
}
