/*
 * Shows the paged composition entries of an instrument in a recycler view driven by
 * CompositionController. onViewCreated sets the toolbar title and hooks up an
 * EndlessScrollListener that asks the view model's input to load more items. It also routes item
 * clicks to InstrumentActivity on the buy/sell screen. registerSubscriptions pushes the view
 * model's composition items into the controller and its progress flag into the toolbar's loading
 * indicator. newInstance stores the instrument ID in the arguments, and getInstrumentId reads it
 * back or rejects it.
 */
package de.lanrovo.app.ui.composition

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import de.lanrovo.app.R
import de.lanrovo.app.ui.composition.controller.CompositionController
import de.lanrovo.app.ui.instrument.InstrumentActivity
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.ui.EndlessScrollListener
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType
import de.lanrovo.presentation.viewmodels.instrument.composition.CompositionListViewModel
import de.lanrovo.presentation.viewmodels.instrument.composition.CompositionListViewModelContract
import de.lanrovo.ui.TRAppBarProgress
import javax.inject.Inject

class CompositionListFragment : BaseFragment(R.layout.fragment_composition_list) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is created through the injected factory, so viewModelFactory must be set
     * before viewModel is first read.
     */
    private val viewModel: CompositionListViewModelContract by viewModels<CompositionListViewModel> { viewModelFactory }
    private val compositionController = CompositionController()
    /**
     * It is assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    private lateinit var endlessScrollListener: EndlessScrollListener
    override val trackingScreenName = CompositionListFragment::class.java.simpleName


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(
            requireView().findViewById<TRAppBarProgress>(R.id.layout_toolbar)
                    .toolbar
        ) {
            it.setDisplayShowTitleEnabled(true)
            it.title = getString(R.string.instruments_etfs_composition_title)
        }

        val recyclerView = requireView().findViewById<TRRecyclerView>(R.id.listCompositionItems)
        // The layout must already give the recycler a LinearLayoutManager, otherwise this cast
        // throws ClassCastException.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val inputs = viewModel.input
        // The listener is given the layout manager and calls loadMoreItems each time it fires.
        endlessScrollListener = EndlessScrollListener(layoutManager) {
            inputs.loadMoreItems()
        }
        compositionController.compositionItemClickCallback = {
            startInstrumentActivity(it)
        }
        requireView().findViewById<TRRecyclerView>(R.id.listCompositionItems).run {
            setController(compositionController)
            addOnScrollListener(endlessScrollListener)
        }
    }

    override fun registerSubscriptions() {
        observe(viewModel.output.compositionItems) {
            // Each emitted list is assigned to the controller as a whole.
            compositionController.compositionItems = it
        }
        observe(viewModel.output.inProgress) {
            requireView().findViewById<TRAppBarProgress>(R.id.layout_toolbar)
                .setShowingLoading(it)
        }
    }

    private fun startInstrumentActivity(instrumentId: String) {
        InstrumentActivity.start(
            requireActivity(), instrumentId, InstrumentScreenType.BuySell
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_INSTRUMENT_ID = "extra.parcelable.instrument.id"

        fun newInstance(instrumentId: String) = CompositionListFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_INSTRUMENT_ID, instrumentId)
            }
        }

        /**
         * Reads the ID from the arguments written by newInstance and throws
         * IllegalArgumentException when the key is missing.
         */
        fun getInstrumentId(arguments: Bundle): String =
            arguments.getString(EXTRA_INSTRUMENT_ID) ?:
            throw IllegalArgumentException("Instrument ID is missing")
    }
}
