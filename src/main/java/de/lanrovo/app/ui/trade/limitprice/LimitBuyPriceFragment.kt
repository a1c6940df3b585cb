/*
 * Limit buy price input screen built on BaseLimitPriceFragment. It sets buy-specific labels and a
 * toolbar title. On top of the base subscriptions it adds two more: validation states become
 * error, market-closed or info text, and the next-screen signal clears the parent fragment
 * manager's back stack. The view model is LimitBuyPriceViewModel, created by viewModelFactory and
 * used through the shared LimitPriceViewModelContract.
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
import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitBuyPriceViewModel
import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitPriceViewModelContract
import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitPriceViewModelContract.PriceValidationState.BuyLimitAboveMarketPrice
import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitPriceViewModelContract.PriceValidationState.GenericHint
import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitPriceViewModelContract.PriceValidationState.MarketIsClosed
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class LimitBuyPriceFragment : BaseLimitPriceFragment() {

    override val trackingScreenName: String = "order_mode_configuration"

    /**
     * viewModels is lazy, so viewModelFactory must be ready before viewModel is first read.
     */
    override val viewModel: LimitPriceViewModelContract by viewModels<LimitBuyPriceViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the buy texts overwrite any label that the base
        // class set on these views.
        view.findViewById<TextView>(R.id.textPriceLabel).text =
            getString(R.string.trade_type_limit_input_label)
        view.findViewById<TextView>(R.id.textInfo).text =
            getString(R.string.trade_type_limit_buy_hint)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        supportActionBar()?.title = getString(R.string.trade_type_limit_buy_nav_title)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // observeOn moves the text updates to the main thread whatever thread the stream emits on.
        // onError only logs, and the stream ends after it.
        disposables += viewModel.output.handleValidationState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    when (it) {
                        // GenericHint and BuyLimitAboveMarketPrice are matched by equality, while
                        // MarketIsClosed is matched by type and handed over with its data. Every
                        // other state shows the buy hint as info text.
                        GenericHint -> showErrorText(R.string.generic_input_hint)
                        BuyLimitAboveMarketPrice -> showErrorText(R.string.trade_type_buy_limit_above_ask_hint)
                        is MarketIsClosed -> showMarketClosedText(it)
                        else -> showInfoText(R.string.trade_type_limit_buy_hint)
                    }
                }
            )

        // Each emission clears the parent fragment manager's back stack; adding the subscription
        // to disposables releases it together with the others.
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { clearBackStack(parentFragmentManager) }
            )
    }

    companion object {
        /**
         * The fragment takes no arguments, so nothing is stored in a Bundle.
         */
        fun newInstance() = LimitBuyPriceFragment()
    }
}
