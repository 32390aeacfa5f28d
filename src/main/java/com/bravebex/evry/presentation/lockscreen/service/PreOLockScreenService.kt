/*
 * Extends LockScreenService so that launchLockScreen opens LockScreenActivity in a new task with
 * KEY_WAS_AUTO_STARTED set to true, the same intent AfterOLockScreenService builds. It also
 * exposes the application's injector, obtained lazily by casting applicationContext to
 * IInjectorHolder.
 */
package com.bravebex.evry.presentation.lockscreen.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bravebex.evry.di.IInjectorHolder
import com.bravebex.evry.presentation.lockscreen.LockScreenActivity
import com.joom.lightsaber.Injector as AppComponent
import lockscreen.LockScreenService

class PreOLockScreenService : LockScreenService(), IInjectorHolder {

    private val injector: AppComponent by lazy { (applicationContext as IInjectorHolder).getAppComponent() }

    override fun getAppComponent(): AppComponent = injector

    override fun launchLockScreen(context: Context) {
        val bundle = Bundle().apply {
            putBoolean("KEY_WAS_AUTO_STARTED", true)
        }
        val intent = Intent(context, LockScreenActivity::class.java)
        // Needed because the given context may not be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
