/*
 * Shows the payout history for one instrument. The toolbar title comes from the PayoutHistoryArgs
 * in the fragment arguments. Each value emitted on the view model's showPayoutHistory output goes
 * to a PayoutHistoryController, whose Epoxy adapter fills listPayoutItems under a sticky-header
 * layout manager. The view model is created lazily through the injected factory, so
 * viewModelFactory must be set before viewModel or contract is first read.
 */
package de.lanrovo.app.ui.payouthistory

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager

import de.lanrovo.app.R
import de.lanrovo.app.ui.payouthistory.controller.PayoutHistoryController
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.PayoutHistoryArgs
import de.lanrovo.presentation.viewmodels.payouthistory.PayoutHistoryViewModel
import de.lanrovo.presentation.viewmodels.payouthistory.PayoutHistoryViewModelContract

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_payout_history.*

class PayoutHistoryFragment : BaseFragment(R.layout.fragment_payout_history) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val trackingScreenName: String = PayoutHistoryFragment::class.java.simpleName

    private val viewModel by viewModels<PayoutHistoryViewModel> { viewModelFactory }

    // The cast runs on every access and throws ClassCastException if the view model does not
    // implement the contract.
    private val contract
        get() = viewModel as PayoutHistoryViewModelContract

    private val payoutHistoryController = PayoutHistoryController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        setupStickyHeader()
        listPayoutItems.setController(payoutHistoryController)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        observe(contract.output.showPayoutHistory) {
            // Each emission replaces the controller's previous model as a whole.
            payoutHistoryController.payoutHistoryUiModel = it
        }
    }

    private fun setupAppBar() {
        setSupportToolbar(app_bar.toolbar) {
            it.setDisplayShowTitleEnabled(true)
            // requireArguments throws IllegalStateException if no arguments were set.
            // getPayoutHistoryArgs throws if the args key is absent.
            it.title = getPayoutHistoryArgs(requireArguments()).title
        }
        app_bar.showShadow = false
    }

    private fun setupStickyHeader() {
        listPayoutItems.adapter = payoutHistoryController.adapter
        listPayoutItems.layoutManager = StickyHeaderLinearLayoutManager(requireContext())
    }

    companion object {
        fun newInstance(args: PayoutHistoryArgs): PayoutHistoryFragment {
            return PayoutHistoryFragment().apply {
                // This is the same key the activity uses for its intent extra, and
                // getPayoutHistoryArgs reads it back.
                arguments = Bundle().apply { putParcelable("extra.parcelable.payout_args", args) }
            }
        }

        /**
         * Reads one field from a bundle built by newInstance, as does getInstrumentType. Both
         * throw IllegalArgumentException if the args are missing.
         */
        fun getInstrumentId(arguments: Bundle): String {
            return getPayoutHistoryArgs(arguments).instrumentId
        }

        fun getInstrumentType(arguments: Bundle): InstrumentType {
            return getPayoutHistoryArgs(arguments).type
        }

        private fun getPayoutHistoryArgs(bundle: Bundle): PayoutHistoryArgs {
            return bundle.getParcelable("extra.parcelable.payout_args")
                ?: throw IllegalArgumentException("PayoutHistoryArgs are missing")
        }
    }
}
