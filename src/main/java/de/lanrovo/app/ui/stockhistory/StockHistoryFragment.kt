/*
 * Shows a stock history list with a toolbar title, and opens a details screen when a section is
 * clicked. The fragment observes two view model outputs: each emitted list goes to a list
 * controller, and the request-in-progress flag drives the app bar's loading indicator. A section
 * click turns its details model, whose texts are resource references, into resolved string
 * arguments for the details fragment. The companion stores an instrument id in the arguments
 * bundle and reads it back.
 */
package de.lanrovo.app.ui.stockhistory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.ui.stockhistory.StockHistoryDetailsFragment.StockHistoryDetailsArgs
import de.lanrovo.app.ui.stockhistory.controller.StockHistoryController
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.presentation.viewmodels.stockhistory.StockHistoryViewModel
import de.lanrovo.presentation.viewmodels.stockhistory.StockHistoryViewModelContract
import de.lanrovo.presentation.viewmodels.stockhistory.entities.StockDetailListRow
import de.lanrovo.presentation.viewmodels.stockhistory.entities.StockHistoryDetailsUiModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_stock_history.*

class StockHistoryFragment : BaseFragment(R.layout.fragment_stock_history) {

    // Must be injected before `viewModel` is first read, because the lazy delegate asks this
    // factory to build the view model.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val trackingScreenName: String = this::class.java.simpleName

    // Created lazily on first access and scoped to this fragment, so it is reused rather than
    // rebuilt while the fragment lives.
    private val viewModel: StockHistoryViewModelContract by viewModels<StockHistoryViewModel> { viewModelFactory }

    private val stockHistoryController = StockHistoryController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(app_bar.toolbar) { toolbar ->
            toolbar.setDisplayShowTitleEnabled(true)
            toolbar.setTitle(R.string.instruments_stocks_metrics_income_title)
        }

        setupStockHistoryController()
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Each emission replaces the controller's whole list rather than adding to it.
        viewModel.output.loadStockHistory.observe { stockHistoryList ->
            stockHistoryController.stockHistoryUiModelList = stockHistoryList
        }

        viewModel.output.requestInProgress.observe { isRequestInProgress ->
            app_bar.setShowingLoading(isRequestInProgress)
        }
    }

    private fun setupStockHistoryController() {
        // The details screen is shown in R.id.frameFragment through the parent's fragment manager, not
        // this fragment's own.
        stockHistoryController.onShowHistoryClickCallback = { section ->
            parentFragmentManager.showFragment(R.id.frameFragment, StockHistoryDetailsFragment.newInstance(mapToArguments(section.detailsUiModel)))
        }

        listStockHistory.setController(stockHistoryController)
    }

    // Resolves every resource reference to text here, so the details screen gets plain strings. It
    // takes `dataRows.full`, the complete row list.
    private fun mapToArguments(model: StockHistoryDetailsUiModel): StockHistoryDetailsArgs {
        return StockHistoryDetailsArgs(
            resources.getString(model.sectionTitle),
            model.titleRow.resolve(),
            model.dataRows.full.map { it.resolve() }
        )
    }

    // Uses the fragment's `resources`, which needs the fragment to be attached; clicks only arrive
    // while the view exists.
    private fun StockDetailListRow.resolve() = StockHistoryDetailsArgs.Row(
        column1.resolve(resources),
        column2.resolve(resources),
        column3.resolve(resources),
    )

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val EXTRA_INSTRUMENT_ID = "extra.string.instrument_id"

        /**
         * Throws `IllegalArgumentException` when the key is absent or holds null.
         */
        fun getInstrumentId(bundle: Bundle): String {
            return bundle.getString(EXTRA_INSTRUMENT_ID)
                ?: throw IllegalArgumentException("Instrument ID missing")
        }

        /**
         * Writes the id under the same key that `getInstrumentId` reads.
         */
        fun newInstance(instrumentId: String): StockHistoryFragment {
            return StockHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_INSTRUMENT_ID, instrumentId)
                }
            }
        }
    }
}
