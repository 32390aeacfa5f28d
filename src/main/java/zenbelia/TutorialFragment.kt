/*
 * Shows the tutorial layout and sends the done button's click to its Moxy presenter. The presenter
 * comes from the fragment's component through providePresenter and is written into the public
 * field by the generated binder.
 */
package zenbelia

import android.os.Bundle
import android.view.View
import com.bravebex.evry.presentation.base.BaseMoxyFragment
import com.bravebex.evry.presentation.base.ErrorView
import com.bravebex.extension.lockscreen.R
import com.joom.lightsaber.getInstance

/**
 * Tutorial screen opened from the info screen: how the lock screen is used. "Got it" goes back.
 */
class TutorialFragment : BaseMoxyFragment(), ErrorView {

    companion object {
        fun newInstance(): TutorialFragment = TutorialFragment()
    }

    /**
     * Set by the binder before use; reading it before binding throws.
     */
    lateinit var presenter: TutorialPresenter

    fun providePresenter(): TutorialPresenter = component.getInstance()

    override fun getLayoutId(): Int = R.layout.fragment_tutorial

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call leaves the click unbound if the layout lacks doneButton.
        view.findViewById<View>(R.id.doneButton)?.setOnClickListener { presenter.emitBackAction() }
    }

    override fun getLabel(): String = "ZenbeLiaFragment"
}
