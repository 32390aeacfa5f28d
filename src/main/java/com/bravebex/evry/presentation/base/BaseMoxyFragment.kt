/*
 * Base for Moxy fragments that logs creation and destruction with the fragment's label and reports
 * the time shown between each resume and the following pause. Every subclass must supply a real
 * layout id; inflation errors are logged and rethrown. On view destruction the fragment's views
 * are cleared and the lifecycle tracker, if it exists, is stopped. setupToolbar installs a toolbar
 * as the support action bar with its title hidden and, on request, a tinted back button. The host
 * activity must be an enrichable activity for component and an AppCompatActivity for setupToolbar.
 */
package com.bravebex.evry.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bravebex.extension.lockscreen.R
import app.labels.LabelProvider
import com.bravebex.evry.di.IEnrichableActivity as EnrichableActivity
import moxy.MvpAppCompatFragment
import o4.LifecycleTracker
import app.extensions.ViewKt
import app.extensions.ContextKt
import app.extensions.DrawableKt
import android.graphics.PorterDuff
import app.tracking.GlobalActionTracker.INSTANCE as GlobalActionTracker
import logging.Logger
import com.joom.lightsaber.Injector as AppComponent

abstract class BaseMoxyFragment : MvpAppCompatFragment(), LabelProvider {
    // Base injections
    protected val component: AppComponent
        get() = (activity as EnrichableActivity).injector

    /**
     * Predefined time when fragment was started
     */
    private var startTime = System.currentTimeMillis()
    /**
     * Becomes true only when the lazy tracker is first created, so the guarded start and stop
     * calls never create it.
     */
    private var tracking = false
    private val tracker: LifecycleTracker by lazy {
        tracking = true
        LifecycleTracker()
    }

    /**
     * Throws if the fragment is not attached.
     */
    override fun getContext() = super.getContext()!!

    /**
     * Get resource id of fragment layout
     *
     * @return resource id
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        GlobalActionTracker.logEvent("base_create_fragment", Bundle(), label)
        // There is no fallback for an id of 0 here; any inflation error is logged under the class
        // tag and rethrown, so the failure still reaches the fragment machinery.
        try {
            return inflater.inflate(getLayoutId(), container, false)
        } catch (e: Exception) {
            Logger.e("BaseMoxyFragment", e)
            throw e
        }
    }

    override fun onResume() {
        super.onResume()
        // Reset on each resume so each pause measures only the latest visible period.
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        GlobalActionTracker.trackScreen(label, startTime, System.currentTimeMillis())
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (tracking) {
            tracker.start()
        }
    }

    override fun onDestroyView() {
        GlobalActionTracker.logEvent("base_destroy_fragment", Bundle(), label)
        // Views are cleared before tracking stops and before the superclass destroys the view.
        ViewKt.clearFragmentViews(this)
        stopTracking()
        super.onDestroyView()
    }

    fun showErrorMessage(message: String) {
        ContextKt.showToast(context, message)
    }

    fun showErrorCode(@StringRes messageId: Int) {
        // The resource id is passed straight to the toast helper, which resolves it.
        ContextKt.showToast(context, messageId)
    }

    protected fun stopTracking() {
        if (tracking) {
            tracker.stop()
        }
    }

    protected fun setupToolbar(toolbar: Toolbar, useBackButton: Boolean) {
        // Throws ClassCastException if the host is not an AppCompatActivity.
        val activity = (activity as AppCompatActivity)
        activity.setSupportActionBar(toolbar)
        val actionBar = activity.supportActionBar
        if (actionBar != null) {
            // The options menu is enabled so the fragment also receives item selections, such as
            // presses on the home button.
            setHasOptionsMenu(true)
            // The toolbar's own title is hidden.
            actionBar.setDisplayShowTitleEnabled(false)
            if (useBackButton) {
                // The navigation icon takes the navigation color, so it stays visible on a tinted toolbar
                val navigationColor = ContextKt.getColor(context, R.color.colorIconNavigation)
                // If the toolbar has no navigation icon, null is passed on and the action bar
                // falls back to the theme's default up indicator.
                val navigationIcon = toolbar.navigationIcon
                    ?.let { DrawableKt.tint(it,
                        navigationColor, PorterDuff.Mode.SRC_ATOP) }
                actionBar.setHomeAsUpIndicator(
                    navigationIcon)
                // These three flags together show the home button as a clickable up button.
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setHomeButtonEnabled(true)
            }
        }
    }

    companion object
}
