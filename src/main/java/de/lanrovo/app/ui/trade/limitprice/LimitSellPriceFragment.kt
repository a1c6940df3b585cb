/*
 * Adapts the shared limit-price screen to a limit sell order. It binds a sell-specific view model,
 * relabels the price input and the toolbar title, and turns validation states into hint texts. Two
 * view model streams are observed on the main thread: validation states choose an error,
 * market-closed or info text, and a next-screen signal clears the parent back stack. Both
 * subscriptions are added to disposables after the base class registers its own.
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
import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitSellPriceViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class LimitSellPriceFragment : BaseLimitPriceFragment() {

    override val trackingScreenName: String = "order_mode_configuration"
    /**
     * viewModels creates LimitSellPriceViewModel lazily through viewModelFactory and exposes it
     * only as the contract type the base class works with.
     */
    override val viewModel: LimitPriceViewModelContract by viewModels<LimitSellPriceViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView cannot fail here because super.onViewCreated has already run with a created
        // view.
        val textPriceLabel = requireView().findViewById<TextView>(R.id.textPriceLabel)
        textPriceLabel.text = getString(R.string.trade_type_limit_input_label)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        // If supportActionBar returns null, the title stays unchanged.
        supportActionBar()?.let {
            it.title = getString(R.string.trade_type_limit_sell_nav_title)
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
                        // Object states are matched by equality, and MarketIsClosed by type
                        // because its data is passed on; any other state, such as a valid price,
                        // shows the sell info hint.
                        state == PriceValidationState.GenericHint -> showErrorText(R.string.generic_input_hint)
                        state == PriceValidationState.SellLimitBelowMarketPrice -> showErrorText(R.string.trade_type_sell_limit_below_bid_hint)
                        state is PriceValidationState.MarketIsClosed -> showMarketClosedText(state)
                        else -> showInfoText(R.string.trade_type_limit_sell_hint)
                    }
                }
            )
        // Each emission clears the parent back stack; an error is only logged, which ends this
        // subscription.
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
        fun newInstance() = LimitSellPriceFragment()
    }
}
