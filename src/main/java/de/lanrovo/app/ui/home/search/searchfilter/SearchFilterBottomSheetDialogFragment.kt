/*
 * Shows filter sections in a bottom sheet list rendered by the injected controller, and forwards
 * entry, more-button and apply taps to the view model's input. The view model's outputs feed back
 * into the list, the title, both buttons and the final result. When appliedFilters emits, the
 * chosen tags go to successListener and the sheet closes.
 */
package de.lanrovo.app.ui.home.search.searchfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import dagger.android.support.AndroidSupportInjection
import de.lanrovo.app.R
import de.lanrovo.app.ui.home.search.searchfilter.controller.SearchFilterController
import de.lanrovo.app.ui.home.search.searchfilter.listmodels.SearchFilterButtonModel
import de.lanrovo.app.ui.home.search.searchfilter.listmodels.SearchFilterEntryModel
import de.lanrovo.coreandroid.ui.ViewModelBottomSheetDialogFragment
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.presentation.viewmodels.search.filter.SearchFilterViewModel
import de.lanrovo.presentation.viewmodels.search.filter.SearchFilterViewModelContract
import de.lanrovo.presentation.viewmodels.search.filter.SearchFilterViewModelContract.CancelButtonState
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import de.lanrovo.presentation.viewmodels.search.results.SearchQuery
import javax.inject.Inject

/**
 * Lets the user pick the filter tags of a search (sections of attributes, sectors, countries, ...) for the
 * search query it was opened with; applying hands the chosen tags to successListener and closes the sheet.
 */
class SearchFilterBottomSheetDialogFragment : ViewModelBottomSheetDialogFragment() {

    @Inject
    lateinit var controller: SearchFilterController

    /**
     * Set by whoever shows the sheet; the default does nothing, and as a plain property it is not
     * restored when the framework recreates the fragment, so a recreated sheet falls back to the
     * no-op.
     */
    var successListener: (List<SearchModel.Tag>) -> Unit = {}

    private val viewModel: SearchFilterViewModelContract by viewModels<SearchFilterViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the controller and other injected members are
        // set before the base class runs its own creation steps.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_search_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TRRecyclerView>(R.id.listSearchFilter).setController(controller)
        controller.onFilterEntrySelectListener = object : SearchFilterEntryModel.OnFilterEntrySelectListener {
            override fun onFilterEntrySelected(tag: SearchModel.Tag, entrySelected: Int) {
                // entrySelected is read as the row's current state: 1 removes the tag, and any
                // other value, such as 0, adds it, so a tap flips the selection.
                if (entrySelected == 1) viewModel.input.removeFilter(tag) else viewModel.input.addFilter(tag)
            }
        }
        controller.onMoreButtonClickListener = object : SearchFilterButtonModel.OnShowMoreButtonClickListener {
            override fun onShowMoreButtonClick(allSectionsList: Boolean, type: SearchModel.FilterSection.Type) {
                viewModel.input.toggleFilterSectionExpansion(allSectionsList, type)
            }
        }
        view.findViewById<Button>(R.id.buttonApplyFilters).setOnClickListener { viewModel.input.applyFilters() }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        val output = viewModel.output
        // requireView throws when no view exists, so these subscriptions depend on being
        // registered after onCreateView has returned the layout.
        val view = requireView()
        observe(output.filterSectionList()) { controller.filterSectionList = it }
        // Only the first component of the pair, the total, goes into the title string; the second
        // is ignored.
        observe(output.totalAggregations()) { (total, _) ->
            view.findViewById<TextView>(R.id.textSearchFilterTitle).text = getString(R.string.search_filter_title, total)
        }
        observe(output.searchAggregationsCount()) {
            view.findViewById<Button>(R.id.buttonApplyFilters).text = getString(R.string.search_filter_apply, it)
        }
        observe(output.cancelButtonState()) { state ->
            view.findViewById<Button>(R.id.buttonCancelFilters).apply {
                when (state) {
                    CancelButtonState.Clear -> {
                        setText(R.string.search_filter_clear)
                        // Each emission installs a new click listener, so the button always acts
                        // on the latest state: Clear empties the selection through the view model,
                        // Cancel just closes the sheet.
                        setOnClickListener { viewModel.input.clearFilters() }
                    }
                    CancelButtonState.Cancel -> {
                        setText(R.string.cancel_button_title)
                        setOnClickListener { dismiss() }
                    }
                }
            }
        }
        observe(output.appliedFilters()) {
            successListener(it)
            dismiss()
        }
    }

    companion object {
        private const val EXTRA_SEARCH_QUERY = "extra.object.search_query"

        fun newInstance(searchQuery: SearchQuery): SearchFilterBottomSheetDialogFragment =
            SearchFilterBottomSheetDialogFragment().apply {
                // The query travels as a Parcelable in the arguments, so it survives recreation;
                // getSearchQueryFromBundle reads it back under the same key and returns null for a
                // null bundle or a missing key.
                arguments = Bundle().apply { putParcelable(EXTRA_SEARCH_QUERY, searchQuery) }
            }

        fun getSearchQueryFromBundle(arguments: Bundle?): SearchQuery? =
            arguments?.getParcelable(EXTRA_SEARCH_QUERY)
    }
}
