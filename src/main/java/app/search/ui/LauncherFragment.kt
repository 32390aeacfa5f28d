/*
 * A bottom-sheet fragment shows a five-column grid of launcher apps with a full-width footer and
 * passes user actions to a SearchPresenter. The presenter must be assigned before onViewCreated,
 * which subscribes it to this view; onStart then attaches it, and onPause clears the search
 * toolbar and cancels the app search. The footer offers Play Market and browser searches that read
 * the text in the toolbar's EditText, and browser results open in another app's launch activity.
 * The result code travels from newInstance through the arguments bundle into the presenter.
 */
package app.search.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.launcher.LauncherBottomSheetFragment
import com.bravebex.extension.lockscreen.R
import com.bravebex.lockscreen.presentation.launcher.LauncherSearchToolbar
import app.data.AppLauncherData
import com.bravebex.evry.di.IInjectorHolder as ComponentProvider
import com.joom.lightsaber.Injector as AppComponent
import com.joom.lightsaber.getInstance
import search.SearchEngine

class LauncherFragment : LauncherBottomSheetFragment(), SearchView {
    /**
     * Throws IllegalArgumentException when the fragment was built without newInstance and the key
     * is missing.
     */
    private val resultCode by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("KEY_RESULT_CODE")
            ?: throw IllegalArgumentException("resultCode can't be null")
    }

    private val injector: AppComponent
            by lazy { (requireContext().applicationContext as ComponentProvider).getAppComponent() }

    override val adapter: SearchFooterAdapter by lazyAdapter {
        SearchFooterAdapter(
            ::submitSearchInPlayMarket,
            ::submitSearchInBrowser,
            ::onAppClicked
        )
    }

    lateinit var presenter: SearchPresenter

    /**
     * Resolves a new presenter from the application's injector, so the application context must
     * implement the component provider interface or the cast throws.
     */
    fun createPresenter(): SearchPresenter =
        injector.getInstance(SearchPresenter::class).also {
            // The presenter's result code is the one passed to newInstance.
            it.setResultCode(resultCode)
        }

    /**
     * Five columns, so a footer spans 5 cells and each app takes 1, giving five apps per row.
     */
    override fun createLayoutManager(): GridLayoutManager =
        GridLayoutManager(
            requireContext(),
            5
        ).apply {
            // Footer items take the whole row, app items a single cell
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    when {
                        adapter.isFooterPosition(position) -> spanCount
                        else -> 1
                    }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.layout_launcher, container, false)

    override fun onStart() {
        super.onStart()

        presenter.attachView(this)
    }

    override fun hideAppsSearchFooter() {
        adapter.setFooterVisible(false)
    }

    override fun showAppsSearchFooter() {
        adapter.setFooterVisible(true)
    }

    override fun openSystemSecurityPermissionsActivity() {
        startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }

    /**
     * The second findViewById runs on the EditText itself, which returns that same view because
     * its id matches.
     */
    override fun setSelectedSearchEngine(searchEngine: SearchEngine) {
        // If no EditText is found, the icon and hint keep their old values, but the adapter's engine
        // title below is still updated.
        view?.findViewById<View?>(R.id.searchEditText)?.let { it as? EditText }?.let {
            val editText = it.findViewById<View?>(R.id.searchEditText) as? EditText
            editText?.setCompoundDrawablesWithIntrinsicBounds(
                searchEngine.iconRes,
                0,
                0,
                0
            )
            // The hint format string gets the engine's title as its argument.
            editText?.hint = String.format(
                requireContext().getString(R.string.lockscreen_search_apps_or_search_engines),
                requireContext().getString(searchEngine.titleResId)
            )
        }

        adapter.setSearchEngineTitle(
            requireContext().getString(searchEngine.titleResId)
        )
    }

    /**
     * Subscription happens here, before onStart attaches the view; presenter is lateinit, so
     * reaching this line unassigned throws UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.subscribeView(this)
    }

    override fun onAppClicked(item: AppLauncherData) {
        hideKeyboard()
        presenter.onItemClicked(item)
    }

    override fun setSortByUsage(sortByUsage: Boolean) {
        presenter.setSortByUsage(sortByUsage)
    }

    /**
     * Subscribes the presenter to the toolbar's text stream; does nothing when the view is gone or
     * is not a LauncherSearchToolbar.
     */
    override fun resetSearch() {
        view
            ?.findViewById<View?>(R.id.searchToolbarView)
            ?.let { it as? LauncherSearchToolbar }
            ?.let { presenter.subscribeQueries(it.observeSearchText()) }
    }

    /**
     * When the package has no launch intent, nothing starts and the host activity stays open.
     */
    override fun showSearchResults(url: String) {
        requireContext()
            .packageManager
            .getLaunchIntentForPackage("com.bravebex.mobile")
            ?.apply {
                // With both flags, an existing instance of the target activity at the top of its
                // task receives the new intent instead of a fresh copy being created.
                addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                putExtra("FIELD_URL", url)
                putExtra("KEY_IS_OPENED_FROM_LOCKSCREEN", true)
            }
            ?.let {
                requireContext().startActivity(it)
                // The host activity is closed only after the browser activity has been started.
                activity?.finish()
            }
    }

    /**
     * The toolbar is released and the search cancelled before super.onPause runs.
     */
    override fun onPause() {
        clearSearchToolbar()

        presenter.cancelAppsSearch()

        super.onPause()
    }

    private fun clearSearchToolbar() {
        view
            ?.findViewById<View?>(R.id.searchToolbarView)
            ?.let { it as? LauncherSearchToolbar }
            ?.let { it.release() }
    }

    /**
     * The presenter receives the raw query text and builds the URL, which returns here through
     * showSearchResults.
     */
    private fun submitSearchInBrowser() {
        view
            ?.findViewById<View?>(R.id.searchToolbarView)
            ?.let { it as? LauncherSearchToolbar }
            ?.let {
                (it.findViewById<View?>(R.id.searchEditText) as? EditText)
                    ?.let { presenter.showSearchUrl(it.text.toString()) }
            }
    }

    private fun submitSearchInPlayMarket() {
        view
            ?.findViewById<View?>(R.id.searchToolbarView)
            ?.let { it as? LauncherSearchToolbar }
            ?.let {
                (it.findViewById<View?>(R.id.searchEditText) as? EditText)
                    ?.let { openMarketSearch(it.text.toString()) }
            }
    }

    companion object {
        fun newInstance(resultCode: String): LauncherFragment =
            LauncherFragment().apply {
                // Stores the code under the same key that resultCode reads lazily.
                arguments = bundleOf("KEY_RESULT_CODE" to resultCode)
            }
    }
}
