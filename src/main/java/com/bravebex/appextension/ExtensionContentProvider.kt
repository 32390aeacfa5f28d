/*
 * A content provider whose working entry point is call(), which maps a method name to a lockscreen
 * command: turn the lockscreen on or off through the settings interactor, open the lock screen
 * activity, report the current state, or report whether permissions are needed. The data methods
 * store nothing: query and getType return null, update and delete return 0, and insert only
 * notifies observers. The injector is resolved lazily from the application context when first
 * used.
 */
package com.bravebex.appextension

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bravebex.evry.presentation.lockscreen.LockScreenActivity
import lockscreen.status.Lifecycle
import lockscreen.status.WorkCommand
import com.bravebex.evry.di.IInjectorHolder as ComponentProvider
import app.lockscreen.settings.SettingsInteractor
import com.joom.lightsaber.Injector as AppComponent
import com.joom.lightsaber.getInstance
import java.util.Locale

class ExtensionContentProvider : ContentProvider() {

    /**
     * Lazy, so the application context is read on first use rather than at construction; it throws
     * if the provider has no context or the application is not a component provider.
     */
    private val injector: AppComponent by lazy {
        (context!!.applicationContext as ComponentProvider).appComponent
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Nothing is stored; observers of the uri are told it changed and the same uri is
        // returned.
        context?.contentResolver?.notifyChange(uri, null)
        return uri
    }

    override fun onCreate() = true

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ) = 0

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        val settingsInteractor: SettingsInteractor = injector.getInstance(SettingsInteractor::class)
        // English locale keeps the lowercasing the same on every device, so a branch can match
        // only if that command's name is itself all lowercase.
        return when (method.lowercase(Locale.ENGLISH)) {
            WorkCommand.StartCommand.INSTANCE.name -> {
                // blockingAwait holds the calling thread until the new state is written; a failure
                // is thrown to the caller.
                settingsInteractor.setLockscreenState(true).blockingAwait()
                null
            }
            WorkCommand.StopCommand.INSTANCE.name -> {
                settingsInteractor.setLockscreenState(false).blockingAwait()
                null
            }
            WorkCommand.OpenCommand.INSTANCE.name -> {
                // Without a context nothing is started and the caller gets null.
                val currentContext = context ?: return null
                val intent = Intent(currentContext, LockScreenActivity::class.java)
                // NEW_TASK is required to start an activity from a non-activity context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                currentContext.startActivity(intent)
                null
            }
            WorkCommand.GetStatusCommand.INSTANCE.name -> {
                // Blocks until the stored state is read; true is reported as the start phase name
                // and false as the stop phase name under "work_status".
                val isRunning = settingsInteractor.getLockscreenState().blockingGet()
                bundleOf("work_status" to if (isRunning) Lifecycle.StartPhase.INSTANCE.name else Lifecycle.StopPhase.INSTANCE.name)
            }
            WorkCommand.GetPermissionsRequiredCommand.INSTANCE.name -> {
                // Always reports false under "result".
                return bundleOf("result" to false)
            }
            else -> super.call(method, arg, extras)
        }
    }

    companion object
}
