/*
 * Base for dialog fragments that logs creation and destruction with the fragment's label and
 * reports how long it was shown between each resume and the following pause. The view comes from
 * getLayoutId, or from the superclass when that id is 0. A lifecycle tracker is started when the
 * view is created and stopped when it is destroyed, but only if the tracker already exists.
 * Subclasses reach dependencies through component, which requires the host activity to be an
 * enrichable activity.
 */
package com.bravebex.evry.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.labels.LabelProvider
import com.bravebex.evry.di.IEnrichableActivity as EnrichableActivity
import moxy.MvpAppCompatDialogFragment
import o4.LifecycleTracker
import app.extensions.ContextKt
import app.tracking.GlobalActionTracker.INSTANCE as GlobalActionTracker
import com.joom.lightsaber.Injector as AppComponent

abstract class BaseDialogFragment : MvpAppCompatDialogFragment(), LabelProvider {
    // Base injections
    protected val component: AppComponent
        get() = (activity as EnrichableActivity).injector

    /**
     * Predefined time when fragment was started
     */
    private var resumeTime = System.currentTimeMillis()
    /**
     * Set to true only inside the tracker's lazy initializer, so the guarded calls below never
     * create the tracker themselves.
     */
    private var tracking = false
    private val tracker: LifecycleTracker by lazy {
        tracking = true
        LifecycleTracker()
    }

    /**
     * Throws if the fragment is not attached, so callers get a non-null context.
     */
    override fun getContext() = super.getContext()!!

    /**
     * Get resource id of fragment layout or 0, if it is "non-standard" fragment
     * and it has own logic to create layout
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
        GlobalActionTracker.logEvent("base_create_dialogue", Bundle(), label)
        // An id of 0 means the subclass builds its own view; otherwise the layout is inflated
        // without attaching, since the fragment machinery adds it.
        return if (getLayoutId() != 0) {
            inflater.inflate(getLayoutId(), container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume so each pause reports only the latest visible span, for example a
        // resume at 1000 and a pause at 4000 gives trackScreen(label, 1000, 4000).
        resumeTime = System.currentTimeMillis()
    }

    override fun onPause() {
        GlobalActionTracker.trackScreen(label, resumeTime, System.currentTimeMillis())
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (tracking) {
            tracker.start()
        }
    }

    override fun onDestroyView() {
        // The event is logged and tracking stopped before the superclass tears the view down.
        GlobalActionTracker.logEvent("base_destroy_dialogue", Bundle(), label)
        stopTracking()
        super.onDestroyView()
    }

    fun showErrorMessage(message: String) {
        ContextKt.showToast(context, message)
    }

    /**
     * The string resource is resolved here and shown as a toast through showErrorMessage.
     */
    fun showErrorCode(@StringRes messageId: Int) {
        showErrorMessage(getString(messageId))
    }

    protected fun stopTracking() {
        if (tracking) {
            tracker.stop()
        }
    }
}
