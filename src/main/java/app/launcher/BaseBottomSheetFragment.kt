/*
 * Bottom sheet base that drives Moxy presenters through one MvpDelegate, created on first use.
 * Lifecycle callbacks forward to the delegate: create in onCreate, attach in onResume, and detach
 * on save, stop and view destruction. onDestroy destroys presenters only when the activity is
 * finishing or this sheet or an ancestor is being removed. Subclasses supply the layout, the
 * adapter and view-cache clearing.
 */
package app.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.properties.ReadOnlyProperty
import moxy.MvpDelegate
import moxy.MvpDelegateHolder

/**
 * Material bottom sheet whose presenters Moxy binds and keeps, as MvpAppCompatDialogFragment does
 * for dialogs. Inflates getLayoutResId(); the list adapter is built lazily on first use.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), MvpDelegateHolder {
    /**
     * Set on save and cleared on resume. onDestroy reads it to tell a teardown that follows a
     * state save from a real removal, then resets it.
     */
    private var isStateSaved = false
    private var mvpDelegate: MvpDelegate<out BaseBottomSheetFragment>? = null

    protected abstract val adapter: AppListAdapter

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    abstract fun clearViewCache()

    /**
     * The lazy is made once per delegate, so the initializer runs on the first read and later
     * reads return the same value.
     */
    protected fun <T> lazyDelegate(initializer: () -> T): ReadOnlyProperty<Any?, T> {
        val value = lazy(initializer)
        return ReadOnlyProperty { _, _ -> value.value }
    }

    protected fun <T> lazyAdapter(initializer: () -> T): ReadOnlyProperty<Any?, T> = lazyDelegate(initializer)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        isStateSaved = false
        getMvpDelegate().onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
        getMvpDelegate().onSaveInstanceState(outState)
        // Detaching after the save keeps commands from reaching the view; onResume attaches it
        // again.
        getMvpDelegate().onDetach()
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate().onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMvpDelegate().onDetach()
        getMvpDelegate().onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenters end with the sheet, not when it is only recreated.
        if (requireActivity().isFinishing) {
            getMvpDelegate().onDestroy()
            return
        }
        if (isStateSaved) {
            isStateSaved = false
            return
        }
        var anyParentIsRemoving = false
        var parent = parentFragment
        // The walk stops at the first ancestor being removed, because removing any ancestor
        // removes this sheet too.
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving
            parent = parent.parentFragment
        }
        if (isRemoving || anyParentIsRemoving) {
            getMvpDelegate().onDestroy()
        }
    }

    override fun getMvpDelegate(): MvpDelegate<*> {
        // The delegate is built on first call and cached, so every callback shares one instance.
        return mvpDelegate ?: MvpDelegate(this).also { mvpDelegate = it }
    }
}
