/*
 * Shows one search result list, chosen by the SearchDetailType in the fragment arguments.
 * onViewCreated turns that type into view-model parameters and an initial toolbar title.
 * registerSubscriptions feeds the view model's outputs back into the list, the filter button, the
 * title and navigation. Scrolling near the end asks the view model for more items. An adapter
 * observer scrolls to the top whenever items are inserted at position 0. The filter sheet and the
 * derivative product sheet share the bottomSheetDialog field, so neither opens while the held
 * sheet is visible.
 */
package de.lanrovo.app.ui.home.search.results

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.lanrovo.app.R
import de.lanrovo.app.ui.derivativesearch.DerivativeProductTypeBottomSheetDialogFragment
import de.lanrovo.app.ui.derivativesearch.DerivativeSearchActivity
import de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel
import de.lanrovo.app.ui.home.search.results.controller.SearchResultsController
import de.lanrovo.app.ui.home.search.searchfilter.SearchFilterBottomSheetDialogFragment
import de.lanrovo.app.ui.instrument.InstrumentActivity
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.supportActionBar
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.model.search.InstrumentSearchResultType
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import de.lanrovo.presentation.viewmodels.search.results.SearchQuery
import de.lanrovo.presentation.viewmodels.search.results.SearchResultsViewModel
import de.lanrovo.presentation.viewmodels.search.results.SearchResultsViewModelContract
import de.lanrovo.ui.getColorCompat
import de.lanrovo.ui.extensions.resolveColorAttribute
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Optional
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import timber.log.Timber

class SearchResultsFragment : BaseFragment(R.layout.fragment_search_results) {
    companion object {
        /**
         * Builds the fragment with its arguments under the same keys that onViewCreated and the
         * companion getters read back. fixedTags is wrapped in an ArrayList because
         * putParcelableArrayList only accepts ArrayList.
         */
        fun newInstance(
            searchType: SearchDetailType,
            fixedTags: List<SearchModel.Tag> = emptyList(),
            searchFlowType: InstrumentScreenType
        ): SearchResultsFragment {
            return SearchResultsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "extra.string.search_type",
                        searchType
                    )
                    putParcelableArrayList("extra.object.fixed_tags", ArrayList(fixedTags))
                    putSerializable("extra.enum.instrument_screen_type", searchFlowType)
                }
            }
        }

        /**
         * A missing entry makes the nullable cast yield null, which the elvis turns into an
         * IllegalArgumentException. Callers must therefore pass a bundle created by newInstance.
         */
        fun getInstrumentScreenType(arguments: Bundle): InstrumentScreenType {
            return arguments.getSerializable("extra.enum.instrument_screen_type") as InstrumentScreenType?
                ?: throw IllegalArgumentException("Expecting a InstrumentScreenType parameter")
        }

        /**
         * Unlike the screen type, a missing tag list is tolerated and becomes an empty list.
         */
        fun getFixedFilters(arguments: Bundle): List<SearchModel.Tag> {
            return arguments.getParcelableArrayList<SearchModel.Tag>("extra.object.fixed_tags")?.toList()
                ?: emptyList()
        }
    }

    override val trackingScreenName: String = SearchResultsFragment::class.java.simpleName

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access using viewModelFactory, so nothing may touch viewModel before
     * the lateinit factory is set; otherwise an UninitializedPropertyAccessException is thrown.
     */
    private val viewModel: SearchResultsViewModelContract by viewModels<SearchResultsViewModel> { viewModelFactory as ViewModelProvider.Factory }

    /**
     * Belongs to the fragment instance, not to its view, so its adapter outlives a destroyed view;
     * this is why the data observer is removed in onDestroyView.
     */
    private val searchResultsController: SearchResultsController = SearchResultsController()

    /**
     * Holds whichever sheet was shown last, filter or derivative; both show methods check its
     * visibility to avoid stacking two sheets.
     */
    private var bottomSheetDialog: BottomSheetDialogFragment? = null

    /**
     * Kept only so that onDestroyView can unregister the same instance it registered.
     */
    private var scrollToTopObserver: RecyclerView.AdapterDataObserver? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls use requireView, so they only work from onViewCreated onward, never from
        // onCreate.
        registerListeners()
        setupSearchList()

        // A missing search type is a programming error, so it fails fast instead of showing an
        // empty screen.
        val searchDetailType: SearchDetailType = requireArguments().getParcelable(
            "extra.string.search_type"
        ) ?: throw IllegalArgumentException("Search type is missing")

        val instrumentType = searchDetailType.instrumentType

        // Only SavingsPlans turns the filter on; Filter passes its tags, SearchTerm its term, and
        // All sends an empty query with no tags.
        when (searchDetailType) {
            is SearchDetailType.All -> viewModel.input.setParameters(
                query = "",
                instrumentType = instrumentType,
                selectedTags = emptyList(),
                showFilter = false
            )
            is SearchDetailType.SearchTerm -> viewModel.input.setParameters(
                query = searchDetailType.term,
                instrumentType = instrumentType,
                selectedTags = emptyList(),
                showFilter = false
            )
            is SearchDetailType.Filter -> viewModel.input.setParameters(
                query = "",
                instrumentType = instrumentType,
                selectedTags = searchDetailType.filter,
                showFilter = false
            )
            is SearchDetailType.SavingsPlans -> viewModel.input.setParameters(
                query = "",
                instrumentType = instrumentType,
                selectedTags = emptyList(),
                showFilter = true
            )
        }

        // This is only the starting title; filtersForTitle may replace it later through
        // updateTitle.
        this.supportActionBar()?.title = getScreenTitle(searchDetailType, instrumentType)

        val observer = object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Appends lower in the list, for example a page inserted at position 20 after 20
                // existing rows, start above 0 and leave the scroll position alone.
                if (positionStart == 0) {
                    // Scroll back to the top when the list is filled from the start
                    requireView().findViewById<TRRecyclerView>(R.id.listSearchResults)
                        .smoothScrollToPosition(0)
                }
            }
        }
        scrollToTopObserver = observer
        searchResultsController.adapter.registerAdapterDataObserver(observer)
    }

    override fun onDestroyView() {
        // Without this, an insert arriving after the view is gone would call requireView from the
        // observer and throw IllegalStateException.
        scrollToTopObserver?.let { searchResultsController.adapter.unregisterAdapterDataObserver(it) }
        scrollToTopObserver = null
        super.onDestroyView()
    }

    /**
     * Every stream is moved to the main thread because each handler touches views or starts
     * activities. onError only logs, and under RxJava an error ends that particular stream.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Search Results
        disposables += viewModel.output.searchResults()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { consumable ->
                    consumable.consume { result ->
                        when (result) {
                            is SearchResultsViewModelContract.SearchResultType.Initial -> {
                                // Initial replaces the controller's list; More below appends a
                                // further page to it.
                                searchResultsController.setResults(result.results)
                            }
                            is SearchResultsViewModelContract.SearchResultType.More -> {
                                searchResultsController.addResults(result.results)
                            }
                        }
                    }
                }
            )

        // Filters Count
        disposables += viewModel.output.filtersCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { count ->
                    requireView().findViewById<Button>(R.id.buttonFilter).text =
                        when (count) {
                            // Zero shows the plain label, one the singular label with the count,
                            // and anything else the plural form, so a count of 3 yields the plural
                            // string with 3.
                            0 ->
                                getString(R.string.search_filter_button)
                            1 ->
                                getString(R.string.search_filter_button_active, count)
                            else ->
                                getString(R.string.search_filter_button_active_plural, count)
                        }
                }
            )

        // Filters activity state
        disposables += viewModel.output.areFiltersApplied()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { areFiltersApplied ->
                    setFilterButtonColor(areFiltersApplied)
                }
            )

        // Show Filters Screen
        disposables += viewModel.output.showFilterScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { searchQuery ->
                    showFilters(searchQuery)
                }
            )

        // Show filter button
        disposables += viewModel.output.showFilterButton()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { show ->
                    requireView().findViewById<Button>(R.id.buttonFilter).visibility =
                        if (show) View.VISIBLE else View.GONE
                }
            )

        // Filters for title
        disposables += viewModel.output.filtersForTitle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = ::updateTitle
            )

        // Open Instrument
        disposables += viewModel.output.showInstrument()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { consumable ->
                    consumable.consume { instrumentParameters ->
                        openInstrumentActivity(instrumentParameters)
                    }
                }
            )
    }

    /**
     * Maps the applied state to one of the two button styles below.
     */
    private fun setFilterButtonColor(areFiltersApplied: Boolean) {
        if (areFiltersApplied) {
            setButtonActiveState()
        } else {
            setButtonDeactivateState()
        }
    }

    /**
     * The active style uses fixed color resources, not theme attributes.
     */
    private fun setButtonActiveState() {
        requireView().findViewById<Button>(R.id.buttonFilter).let {
            it.setBackgroundColor(it.getColorCompat(R.color.blue))
            it.setTextColor(it.getColorCompat(R.color.white))
        }
    }

    /**
     * The inactive style resolves theme attributes, so it follows the current theme.
     */
    private fun setButtonDeactivateState() {
        requireView().findViewById<Button>(R.id.buttonFilter).let {
            it.setBackgroundColor(it.resolveColorAttribute(R.attr.colorOnPrimary))
            it.setTextColor(it.resolveColorAttribute(R.attr.colorPrimary))
        }
    }

    /**
     * The filter button does not call this directly: its click goes to the view model, which emits
     * on showFilterScreen, and that subscription calls this method with the current query.
     */
    private fun showFilters(searchQuery: SearchQuery) {
        if (bottomSheetDialog?.isVisible == true) {
            // A dialog is already showing
            return
        }
        // Filters the user confirms in the sheet are handed to applyFilters, and the view model
        // then emits new results, counts and title data.
        bottomSheetDialog = SearchFilterBottomSheetDialogFragment.newInstance(searchQuery).apply {
            show(
                this@SearchResultsFragment.requireActivity().supportFragmentManager,
                tag
            )
            successListener = { filters ->
                viewModel.input.applyFilters(filters)
            }
        }
    }

    private fun registerListeners() {
        searchResultsController.resultItemClickListener = object :
            SearchListResultEpoxyModel.OnSearchResultClickListener {
            override fun onResultClickListener(
                instrumentId: String,
                instrumentType: InstrumentSearchResultType
            ) {
                // Plain instruments open directly through the view model; underlyings first ask
                // which derivative product group to browse.
                when (instrumentType) {
                    InstrumentSearchResultType.Instrument ->
                        viewModel.input.openInstrument(instrumentId)
                    is InstrumentSearchResultType.Underlying ->
                        showDerivativesProductSelectionDialog(instrumentId, instrumentType)
                }
            }
        }

        // The click only notifies the view model; showing the sheet happens later through the
        // showFilterScreen stream.
        requireView().findViewById<Button>(R.id.buttonFilter)
            .setOnClickListener { viewModel.input.showFilterScreenClicked() }
    }

    private fun showDerivativesProductSelectionDialog(
        instrumentId: String,
        instrument: InstrumentSearchResultType.Underlying
    ) {
        // Uses the same guard as showFilters, because both sheets share one field.
        if (bottomSheetDialog?.isVisible == true) {
            // A dialog is already showing
            return
        }

        // The categories are copied into an ArrayList, as newInstance expects that type.
        bottomSheetDialog =
            DerivativeProductTypeBottomSheetDialogFragment.newInstance(ArrayList(instrument.derivativeProductCategories))
                .apply {
                    // Inside apply, bottomSheetDialog still refers to the previously held sheet,
                    // because the field is only reassigned after apply returns; the tag is
                    // therefore read from that older sheet, or null on first use.
                    show(this@SearchResultsFragment.requireActivity().supportFragmentManager, bottomSheetDialog?.tag)
                    // Choosing a group closes the sheet, then opens derivative search for this
                    // underlying.
                    showDerivativesClicked = { productGroupType ->
                        dialog?.dismiss()
                        openDerivativesActivity(instrumentId, productGroupType)
                    }
                }
    }

    private fun setupSearchList() {
        requireView().findViewById<TRRecyclerView>(R.id.listSearchResults).apply {
            setController(searchResultsController)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The cast throws if the list is given a layout manager other than
                    // LinearLayoutManager.
                    val layoutManager = layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                    // With 10 visible rows, the first visible at 36 and 50 in total, 46 >= 45
                    // starts paging. This is re-evaluated on every scroll callback, including
                    // upward scrolls, so loadMore can be called many times with the same total.
                    val shouldStartPaging =
                        visibleItemCount + firstVisibleItem >= totalItemCount - 5

                    if (shouldStartPaging) {
                        // The current item count is passed so the view model knows where the next
                        // page begins.
                        viewModel.input.loadMore(currentItemPosition = totalItemCount)
                    }
                }
            })
        }
    }

    /**
     * Picks the initial title for each search type; SearchTerm combines the term with the plural
     * instrument name.
     */
    private fun getScreenTitle(
        searchDetailType: SearchDetailType,
        instrumentType: InstrumentType
    ): String =
        when (searchDetailType) {
            is SearchDetailType.All -> getAllTitleForInstrumentType(instrumentType)
            is SearchDetailType.SearchTerm -> {
                val instrumentPluralName = getPluralForInstrumentType(instrumentType)
                getString(
                    R.string.search_nav_title_query,
                    searchDetailType.term,
                    instrumentPluralName
                )
            }
            is SearchDetailType.Filter -> getFilterScreenTitle(instrumentType, searchDetailType.filter)
            is SearchDetailType.SavingsPlans -> getString(R.string.savings_plans_title)
        }

    /**
     * Headline used for unfiltered browsing, and also by getFilterScreenTitle when no tags are
     * selected.
     */
    private fun getAllTitleForInstrumentType(instrumentType: InstrumentType): String =
        when (instrumentType) {
            InstrumentType.STOCK -> getString(R.string.search_nav_title_all_stocks)
            InstrumentType.FUND -> getString(R.string.search_nav_title_all_ETFs)
            InstrumentType.DERIVATIVE -> getString(R.string.search_nav_title_all_derivatives)
            InstrumentType.CRYPTO -> getString(R.string.search_nav_title_all_crypto)
        }
    /**
     * DERIVATIVE maps to the underlying plural, not to a derivative plural.
     */
    private fun getPluralForInstrumentType(instrumentType: InstrumentType): String =
        getString(
            when (instrumentType) {
                InstrumentType.STOCK -> R.string.instrument_type_stock_plr
                InstrumentType.FUND -> R.string.instrument_type_fund_plr
                InstrumentType.DERIVATIVE -> R.string.instrument_underlying_plr
                InstrumentType.CRYPTO -> R.string.instrument_type_crypto_plr
            }
        )

    /**
     * No tags gives the "all" title, one tag gives the tag name with the plural name, and two or
     * more give the plural name alone; for example, three tags on stocks show just the stock
     * plural.
     */
    private fun getFilterScreenTitle(
        instrumentType: InstrumentType,
        filters: List<SearchModel.Tag>
    ): String {
        val instrumentPluralName = getPluralForInstrumentType(instrumentType)
        return if (filters.isEmpty()) {
            getAllTitleForInstrumentType(instrumentType)
        } else if (filters.size == 1) {
            getString(R.string.search_nav_title_tag, filters.first().name, instrumentPluralName)
        } else {
            instrumentPluralName
        }
    }

    /**
     * An empty Optional leaves the current title unchanged; a present one is formatted by the same
     * rules used for Filter screens.
     */
    private fun updateTitle(maybeTitle: Optional<SearchResultsViewModelContract.TitleUiModel>) {
        if (maybeTitle.isPresent) {
            val title = maybeTitle.get()
            this.supportActionBar()?.title =
                getFilterScreenTitle(title.instrumentType, title.selectedTags)
        }
    }

    /**
     * The ISIN is sent under the instrument id key; the null second argument means no activity
     * options bundle.
     */
    private fun openInstrumentActivity(params: SearchResultsViewModelContract.InstrumentScreenParameters) {
        requireActivity().run {
            startActivity(
                Intent(this, InstrumentActivity::class.java).apply {
                    putExtra("extra.string.instrument_id", params.isin)
                    putExtra("extra.enum.instrument_screen_type", params.screenType)
                },
                null
            )
        }
    }

    /**
     * Receives the underlying's id from the search result click as the ISIN for derivative search.
     */
    private fun openDerivativesActivity(
        isin: String,
        productGroupType: DerivativeInfo.ProductGroupType
    ) {
        requireActivity().run {
            startActivity(
                Intent(this, DerivativeSearchActivity::class.java).apply {
                    putExtra("extra.string.underlying_isin", isin)
                    putExtra("extra.enum.product_group_type", productGroupType)
                },
                null
            )
        }
    }

    /**
     * Parcelable, so it can travel in the fragment arguments and be restored with them. Each
     * subclass overrides instrumentType in its constructor, so Parcelize writes it along with the
     * subclass's own data.
     */
    @Parcelize
    sealed class SearchDetailType(open val instrumentType: InstrumentType) : Parcelable {

        @Parcelize
        data class All(override val instrumentType: InstrumentType) : SearchDetailType(instrumentType)

        @Parcelize
        data class SearchTerm(val term: String, override val instrumentType: InstrumentType) : SearchDetailType(instrumentType)

        @Parcelize
        data class Filter(val filter: List<SearchModel.Tag>, override val instrumentType: InstrumentType) : SearchDetailType(instrumentType)

        @Parcelize
        data class SavingsPlans(override val instrumentType: InstrumentType) : SearchDetailType(instrumentType)
    }
}
