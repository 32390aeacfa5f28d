/*
 * Initializes WorkManager from a content provider with a configuration whose worker factory is the
 * AppWorkerFactory taken from the application's injector. onCreate returns true only when
 * initialization finishes. A null context or any exception is logged and gives false.
 */
package com.bravebex.evry.services.provider

import androidx.work.Configuration
import androidx.work.WorkManager
import com.bravebex.evry.di.IInjectorHolder
import lockscreen2.BaseContentProvider
import com.joom.lightsaber.getInstance
import logging.Logger
import workers.AppWorkerFactory

class BravebexWorkManagerProvider : BaseContentProvider() {

    override fun onCreate(): Boolean {
        return try {
            val context = context
            return if (context == null) {
                Logger.logMessage(TAG, "Error while initialize work manager: context is null")
                false
            } else {
                // The cast requires the application class to implement IInjectorHolder, otherwise
                // the ClassCastException is caught and onCreate returns false.
                val application = context.applicationContext as IInjectorHolder
                val workerFactory = application.getAppComponent().getInstance(AppWorkerFactory::class)
                val config = Configuration.Builder()
                    .setWorkerFactory(workerFactory)
                    .build()
                // WorkManager accepts initialize only once per process, and a second call throws
                // IllegalStateException, which the catch below logs.
                WorkManager.initialize(context, config)
                true
            }
        } catch (e: Exception) {
            Logger.logException(TAG, e)
            false
        }
    }

    companion object {
        private const val TAG = "BravebexWorkManagerProvider"
    }
}
