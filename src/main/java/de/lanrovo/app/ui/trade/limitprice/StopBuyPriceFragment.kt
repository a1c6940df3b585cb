/*
 * Adapts the shared limit-price screen to a stop buy order. It differs from its limit sell sibling
 * only in its view model, its label, title and hint strings, and the below-market validation case
 * it checks. The view model output drives two main-thread subscriptions: validation states pick
 * the text shown, and a next-screen signal clears the parent back stack.
 */
package de.lanrovo.app.ui.trade.limitprice

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.clearBackStack
import de.lanrovo.coreandroid.extensions.supportActionBar
import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitPriceViewModelContract
import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitPriceViewModelContract.PriceValidationState
import de.lanrovo.presentation.viewmodels.trade.limitprice.StopBuyPriceViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class StopBuyPriceFragment : BaseLimitPriceFragment() {

    override val trackingScreenName: String = "order_mode_configuration"
    /**
     * The StopBuyPriceViewModel instance is built lazily by viewModelFactory on first access, so
     * it is not touched before the fragment is attached.
     */
    override val viewModel: LimitPriceViewModelContract by viewModels<StopBuyPriceViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val textPriceLabel = requireView().findViewById<TextView>(R.id.textPriceLabel)
        // This replaces the text textPriceLabel gets from the layout with the stop-specific label.
        textPriceLabel.text = getString(R.string.trade_type_stop_input_label)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        // The title is set only when an action bar exists; otherwise the toolbar keeps its prior
        // title.
        supportActionBar()?.let {
            it.title = getString(R.string.trade_type_stop_buy_nav_title)
        }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        disposables += viewModel.output.handleValidationState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { state ->
                    when {
                        state == PriceValidationState.GenericHint -> showErrorText(R.string.generic_input_hint)
                        // Only BuyStopBelowMarketPrice produces a specific error here, so a
                        // sell-side state from the shared enum would fall through to the stop buy
                        // info hint.
                        state == PriceValidationState.BuyStopBelowMarketPrice -> showErrorText(R.string.trade_type_buy_stop_below_ask_hint)
                        state is PriceValidationState.MarketIsClosed -> showMarketClosedText(state)
                        else -> showInfoText(R.string.trade_type_stop_buy_hint)
                    }
                }
            )
        // observeOn is required because clearBackStack touches the fragment manager, which must
        // run on the main thread.
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    clearBackStack(parentFragmentManager)
                }
            )
    }

    companion object {
        fun newInstance() = StopBuyPriceFragment()
    }
}
