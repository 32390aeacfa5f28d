/*
 * Shows the lock screen info screen, backed by a Moxy presenter that comes from the host
 * activity's injector. The caller passes a flag in the arguments, and onViewCreated hands it to
 * the presenter and uses it to decide whether the tutorial button appears. Auto-start controls
 * appear only when AutoStartHelper reports them available. The password button saves a setting
 * before it opens the system's new-password screen, and toolbar back navigation goes to the
 * presenter.
 */
package app.lockscreen

import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.android.util.show
import app.extensions.ViewKt.hide
import app.extensions.IntentKt.orTrue
import com.bravebex.evry.di.IEnrichableActivity
import com.joom.lightsaber.getInstance
import com.bravebex.evry.presentation.base.BaseMoxyFragment
import com.bravebex.extension.lockscreen.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class LockScreenInfoFragment : BaseMoxyFragment(), SettingsView {

    companion object {
        private const val KEY_FROM_LOCKSCREEN = "KEY_FROM_LOCKSCREEN"

        /**
         * The flag goes into the arguments bundle rather than a field, so the framework restores
         * it when it recreates the fragment.
         */
        fun newInstance(fromLockscreen: Boolean): LockScreenInfoFragment {
            return LockScreenInfoFragment().apply {
                arguments = bundleOf(KEY_FROM_LOCKSCREEN to fromLockscreen)
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: SettingsPresenter

    /**
     * This is read once, without synchronization, on first access from onViewCreated.
     */
    private val fromLockscreen by lazy(LazyThreadSafetyMode.NONE) {
        orTrue(arguments?.getBoolean(KEY_FROM_LOCKSCREEN))
    }

    @ProvidePresenter
    fun resolvePresenter(): SettingsPresenter {
        // This cast throws ClassCastException if the host activity does not implement
        // IEnrichableActivity.
        return (activity as IEnrichableActivity)
            .injector.getInstance()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lockscreen_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.setFromLockscreen(fromLockscreen)

        val tutorialButton = view.findViewById<View>(R.id.tutorialButton)
        // When opened from the lock screen, the tutorial button is hidden and gets no click
        // listener.
        if (fromLockscreen) {
            hide(tutorialButton)
        } else {
            show(tutorialButton)
            tutorialButton.setOnClickListener {
                presenter.openTutorial()
            }
        }

        setupAutoStartSection(view)

        with(view.findViewById<Toolbar>(R.id.toolbarView)) {
            setupToolbar(this, true)
            setTitle(getString(R.string.lockscreen_info_title))
            setNavigationOnClickListener {
                onBackPressed()
            }
        }

        view.findViewById<TextView>(R.id.doubleLockScreenButton).setOnClickListener { openSetPasswordSettings() }

        view.findViewById<TextView>(R.id.quickTipsDescriptionTextView).setText(getString(R.string.lockscreen_info_description))
    }

    private fun setupAutoStartSection(view: View) {
        // If this is not available, the section's views keep the layout's visibility and no
        // listener is attached.
        if (AutoStartHelper.isAvailable(context)) {
            show(view.findViewById<View>(R.id.autoStartTitleTextView))
            show(view.findViewById<View>(R.id.autoStartDescriptionTextView))
            val autoStartButton = view.findViewById<View>(R.id.autoStartButton)
            show(autoStartButton)
            autoStartButton.setOnClickListener {
                openAutoStartSettings(autoStartButton)
            }
        }
    }

    private fun openAutoStartSettings(view: View) {
        AutoStartHelper.open(view.context)
    }

    private fun openSetPasswordSettings() {
        // This is saved before the system screen is launched, so it persists even if startActivity
        // throws.
        presenter.saveSetting(false)

        Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD).apply {
            // SINGLE_TOP reuses the password activity if it is already on top instead of stacking
            // another.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(this)
        }
    }

    /**
     * This always reports the back press as handled, leaving the actual navigation to the
     * presenter.
     */
    fun onBackPressed(): Boolean {
        presenter.emitBackAction()

        return true
    }

    override fun getLabel(): String {
        return "LockScreenInfoFragment"
    }
}
