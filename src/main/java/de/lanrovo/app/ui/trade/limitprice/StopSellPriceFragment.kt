/*
 * Configures the shared limit-price screen for a stop-sell order. It replaces the label, hint and
 * toolbar title with stop-specific text and reacts to two view model output streams. Validation
 * states are turned into error text, market-closed text or the default hint, and a next-screen
 * event clears the back stack. Both subscriptions are observed on the main thread and added to the
 * inherited disposables.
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
import de.lanrovo.presentation.viewmodels.trade.limitprice.StopSellPriceViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class StopSellPriceFragment : BaseLimitPriceFragment() {

    /**
     * Created lazily on first access through the fragment-scoped viewModelFactory. It survives
     * configuration changes within this fragment.
     */
    private val viewModelLazy by viewModels<StopSellPriceViewModel> { viewModelFactory }
    /**
     * Hands the stop-sell model to the base class through the contract type it works with.
     */
    override val viewModel: LimitPriceViewModelContract
        get() = viewModelLazy
    override val trackingScreenName = "order_mode_configuration"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These texts are set after super.onViewCreated, so they replace any values the base setup
        // gives these two views.
        requireView().findViewById<TextView>(R.id.textPriceLabel).text =
            getString(R.string.trade_type_stop_input_label)
        requireView().findViewById<TextView>(R.id.textInfo).text =
            getString(R.string.trade_type_stop_sell_hint)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        supportActionBar()?.title = getString(R.string.trade_type_stop_sell_nav_title)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Any state not matched here falls back to the stop-sell hint, which replaces earlier
        // error text. onError only logs, so a failed stream stops updating the text.
        disposables += viewModel.output.handleValidationState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    when (it) {
                        PriceValidationState.GenericHint -> showErrorText(R.string.generic_input_hint)
                        PriceValidationState.SellStopAboveMarketPrice ->
                            showErrorText(R.string.trade_type_sell_stop_above_bid_hint)
                        is PriceValidationState.MarketIsClosed -> showMarketClosedText(it)
                        else -> showInfoText(R.string.trade_type_stop_sell_hint)
                    }
                },
                onError = Timber::e
            )

        // The emitted value is ignored; every emission clears the parent fragment manager's back
        // stack.
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    // Clear the back stack before moving on
                    clearBackStack(parentFragmentManager)
                },
                onError = Timber::e
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = StopSellPriceFragment()
    }
}
