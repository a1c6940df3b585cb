/*
 * Runs the search screen. Each edit of the search field goes to the view model as a query, and
 * each search state the view model emits is handed to the list controller, which renders
 * suggestions and results. Clicks on list items lead to one of three screens: instrument detail,
 * derivative search (through a product-type bottom sheet for underlyings), or a full results
 * screen. Trending is requested on every start. The home-tab listener is attached only between
 * onResume and onPause. The list scrolls to the top when items are inserted at position 0 or when
 * the search tab is selected again.
 */
package de.lanrovo.app.ui.home.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.app.R
import de.lanrovo.app.ui.derivativesearch.DerivativeProductTypeBottomSheetDialogFragment
import de.lanrovo.app.ui.derivativesearch.DerivativeSearchActivity
import de.lanrovo.app.ui.home.HomeActivity
import de.lanrovo.app.ui.home.search.controller.SearchListController
import de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel
import de.lanrovo.app.ui.home.search.listmodels.SearchListSuggestionModel
import de.lanrovo.app.ui.home.search.results.SearchResultsActivity
import de.lanrovo.app.ui.home.search.results.SearchResultsFragment
import de.lanrovo.app.ui.instrument.InstrumentActivity
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.ui.extensions.setupClearButtonWithAction
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.model.search.InstrumentSearchResultType
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.viewmodels.search.preview.SearchViewModel
import de.lanrovo.presentation.viewmodels.search.preview.SearchViewModelContract
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import de.lanrovo.ui.atoms.ToolbarShadowView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class SearchFragment : BaseFragment(R.layout.fragment_search) {

    /**
     * Last product-type sheet shown; it lets a second tap be ignored while that sheet is still
     * visible.
     */
    private var bottomSheetDialog: BottomSheetDialogFragment? = null

    @Inject
    lateinit var searchListController: SearchListController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through the injected factory, so the first access must come after injection
     * fills viewModelFactory.
     */
    private val viewModel: SearchViewModelContract by viewModels<SearchViewModel> { viewModelFactory }

    override val trackingScreenName: String = "instrument_search"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance on the controller's adapter, which is held by the
        // fragment rather than the view. An insertion starting at position 0 means new rows
        // appeared at the top, so the list is brought back up to show them.
        searchListController.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    scrollToTop()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val instrumentListRecyclerView: TRRecyclerView = requireView().findViewById(R.id.listSearch)
        instrumentListRecyclerView.setController(searchListController)
        // The callback flag is true when the list rests at the top; the toolbar shadow shows only
        // once the list has scrolled away from it.
        instrumentListRecyclerView.scrolledToTopListener {
            val toolbarShadowView = requireView().findViewById<ToolbarShadowView>(R.id.toolbar_shadow)
            toolbarShadowView.isVisible = !it
        }
        // Paired with the removal in onDestroyView, since the listener object lives as long as the
        // fragment while the view can be recreated.
        instrumentListRecyclerView.addOnScrollListener(hideKeyboardOnScrollListener)
        registerListeners()
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so trending is fetched again each time the screen becomes
        // visible.
        viewModel.input.loadTrending()
    }

    override fun onResume() {
        // The safe cast leaves the listener unregistered when the host is not HomeActivity. It
        // stays attached only while resumed, matching the removal in onPause.
        super.onResume()
        ((requireActivity() as? HomeActivity))?.onNavigationItemClickListener?.add(onNavigationItemClickListener)
    }

    override fun onPause() {
        ((requireActivity() as? HomeActivity))?.onNavigationItemClickListener?.remove(onNavigationItemClickListener)
        super.onPause()
    }

    override fun onDestroyView() {
        // Looked up before super.onDestroyView, while the view still exists.
        val instrumentListRecyclerView: TRRecyclerView = requireView().findViewById(R.id.listSearch)
        instrumentListRecyclerView.removeOnScrollListener(hideKeyboardOnScrollListener)
        super.onDestroyView()
    }

    override fun registerSubscriptions() {

        // RxBinding's textChanges emits the current text as soon as it is subscribed, so an
        // initial search runs at once (an empty field sends null).
        disposables += requireView().findViewById<EditText>(R.id.inputSearch)
            .textChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    executeSearch(it.toString())
                })

        // Each emitted state replaces the controller's previous one as a whole.
        disposables += viewModel.output.searchState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    searchListController.searchState = it
                })
    }

    // region Actions
    private fun executeSearch(query: String) {
        // An empty field is sent as null ("" → null), while any other text, including " ", is
        // passed unchanged.
        val mappedQuery = if (query.isNotEmpty()) query else null
        viewModel.input.executeSearch(mappedQuery)
    }

    private fun openInstrumentActivity(instrumentId: String) {
        val context = requireActivity()

        val intent = Intent(context, InstrumentActivity::class.java)
        // Extra keys are plain string literals and must match the keys the receiving activity
        // reads.
        intent.putExtra("extra.string.instrument_id", instrumentId)

        context.startActivity(
            intent,
            null
        )
    }

    private fun openDerivativesActivity(
        instrumentId: String,
        productGroupType: DerivativeInfo.ProductGroupType
    ) {
        val context = requireActivity()

        val intent = Intent(context, DerivativeSearchActivity::class.java)
        // The instrument id chosen in the list is sent under the underlying key, together with the
        // product group the user picked in the sheet.
        intent.putExtra("extra.string.underlying_isin", instrumentId)
        intent.putExtra("extra.enum.product_group_type", productGroupType)

        context.startActivity(
            intent,
            null
        )
    }

    private fun showSearchResultsScreen(searchType: SearchResultsFragment.SearchDetailType) {
        val context = requireActivity()

        val intent = Intent(context, SearchResultsActivity::class.java)
        intent.putExtra("extra.string.search_type", searchType)

        context.startActivity(
            intent,
            null
        )
    }
    // endregion

    private fun registerListeners() {
        // Called from onViewCreated. Since the injected controller can outlive the view, each new
        // view assigns fresh listeners over the previous ones.
        searchListController.suggestionClickListener =
            object : SearchListSuggestionModel.OnSearchSuggestionClickListener {
                override fun onSuggestionClick(tags: List<SearchModel.Tag>, instrumentType: InstrumentType) {
                    openSearchResultsScreenWithSuggestion(tags, instrumentType)
                }
            }

        searchListController.resultItemClickListener =
            object : SearchListResultEpoxyModel.OnSearchResultClickListener {
                override fun onResultClickListener(
                    instrumentId: String,
                    instrumentType: InstrumentSearchResultType
                ) {
                    // A plain instrument opens its detail page directly. An underlying first asks
                    // which derivative product category to browse.
                    when (instrumentType) {
                        InstrumentSearchResultType.Instrument -> openInstrumentActivity(instrumentId)
                        is InstrumentSearchResultType.Underlying -> openProductTypeSelectionModel(
                            instrumentId,
                            instrumentType.derivativeProductCategories
                        )
                    }
                }
            }

        // Show-more clicks carry the section's result type, which decides what the full results
        // screen shows.
        searchListController.onShowMoreClickCallback = { searchResultType, instrumentType ->
            openSearchResultsViewForSearchResult(searchResultType, instrumentType)
        }

        val searchTextField = requireView().findViewById<EditText>(R.id.inputSearch)
        searchTextField.setupClearButtonWithAction()
        searchTextField.setOnFocusChangeListener { _, _ -> }
    }

    private fun openSearchResultsScreenWithSuggestion(
        tags: List<SearchModel.Tag>,
        instrumentType: InstrumentType
    ) {
        showSearchResultsScreen(SearchResultsFragment.SearchDetailType.Filter(tags, instrumentType))
    }

    private fun openProductTypeSelectionModel(
        instrumentId: String,
        derivativeProductCategories: List<DerivativeInfo.ProductGroupType>
    ) {
        // A repeat tap while the sheet is shown does nothing, which prevents sheets from stacking.
        if (bottomSheetDialog?.isVisible == true) return

        val bottomSheet = DerivativeProductTypeBottomSheetDialogFragment.newInstance(ArrayList(derivativeProductCategories))
        // The tag comes from the previous sheet, so it is null on the first show.
        bottomSheet.show(parentFragmentManager, bottomSheetDialog?.tag)
        // Set right after show; the user cannot tap before this line runs on the main thread. On a
        // choice the sheet closes and the derivative search opens for that group.
        bottomSheet.showDerivativesClicked = { productGroupType ->
            bottomSheet.dismiss()
            openDerivativesActivity(instrumentId, productGroupType)
        }
        bottomSheetDialog = bottomSheet
    }

    private fun openSearchResultsViewForSearchResult(
        searchResultType: SearchModel.SearchResultType,
        instrumentType: InstrumentType
    ) {
        // Only TRENDING and PREVIEW sections navigate; any other result type is ignored.
        when (searchResultType) {
            SearchModel.SearchResultType.TRENDING -> showSearchResultsWithTrendingInstrument(
                instrumentType
            )
            SearchModel.SearchResultType.PREVIEW -> showSearchResultsWithInstrumentPreview(
                instrumentType
            )
            else -> {
            }
        }
    }

    private fun showSearchResultsWithTrendingInstrument(instrumentType: InstrumentType) {
        showSearchResultsScreen(SearchResultsFragment.SearchDetailType.All(instrumentType))
    }

    private fun showSearchResultsWithInstrumentPreview(instrumentType: InstrumentType) {
        // The term is read from the field at click time. Unlike executeSearch, an empty field is
        // passed as "" here.
        showSearchResultsScreen(
            SearchResultsFragment.SearchDetailType.SearchTerm(getSearchTerm(), instrumentType)
        )
    }

    private fun getSearchTerm(): String {
        return requireView().findViewById<EditText>(R.id.inputSearch).text.toString()
    }

    private fun scrollToTop() {
        val instrumentListRecyclerView: TRRecyclerView = requireView().findViewById(R.id.listSearch)
        instrumentListRecyclerView.smoothScrollToPosition(0)
    }

    private val onNavigationItemClickListener =
        object : HomeActivity.NavigationItemClickListener {
            override fun onNavigationItemClick(itemId: HomeActivity.TabPosition) {
                // Re-selecting the search tab scrolls the list up; other tabs are ignored.
                if (itemId == HomeActivity.TabPosition.SEARCH) scrollToTop()
            }
        }

    private val hideKeyboardOnScrollListener = object : RecyclerView.OnScrollListener() {
        // Runs on every scroll state change (dragging, settling, idle), hiding the keyboard each
        // time.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            requireView().findViewById<EditText>(R.id.inputSearch).hideKeyboard()
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return SearchFragment()
        }
    }
}
