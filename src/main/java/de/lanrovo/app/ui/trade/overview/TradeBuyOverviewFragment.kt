/*
 * Shows the buy side of the trade overview. It subscribes to the view model's outputs for stock
 * name, available cash, validation state and buy warnings, and turns them into the toolbar title,
 * the toolbar subtitle, a hint line and a list of warning views. When money is withheld, the cash
 * subtitle gets a clickable suffix that opens a modal dialog about pending funds. Each buy warning
 * is mapped to a `WarningsRenderer.Warning`, whose spannable text links to a website. The renderer
 * then rebuilds the warnings container on every emission.
 */
package de.lanrovo.app.ui.trade.overview

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.coreandroid.R as CoreR
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.presentation.viewmodels.trade.overview.TradeBuyOverviewViewModel
import de.lanrovo.presentation.viewmodels.trade.overview.TradeBuyOverviewViewModelContract
import de.lanrovo.presentation.viewmodels.trade.overview.TradeOverviewViewModelContract

class TradeBuyOverviewFragment : BaseTradeOverviewFragment() {

    companion object {
        fun newInstance(): TradeBuyOverviewFragment {
            return TradeBuyOverviewFragment()
        }
    }

    /**
     * The renderer keeps no state of its own, so this one instance is reused for every warnings
     * emission over the fragment's life.
     */
    private val warningsRenderer = WarningsRenderer()

    /**
     * Resolved lazily through `viewModelFactory` on first access. It is exposed only as the
     * contract type, so this fragment reads `output` and nothing else.
     */
    override val viewModel: TradeBuyOverviewViewModelContract by viewModels<TradeBuyOverviewViewModel> { viewModelFactory }

    override val trackingScreenName: String
        get() = "order_quantity"

    /**
     * Builds a fresh title-less dialog from the shared base template on each call and keeps no
     * reference to it. Tapping outside the dialog does not dismiss it; the OK button does.
     */
    private fun showAdditionalFundsPendingDialog() {
        Dialog(requireContext(), CoreR.style.ThemeOverlay_TR_Dialog).apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.setContentView(CoreR.layout.dialog_base_template)
            this.setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_info)
            headline(getString(R.string.trade_overview_withheld_dialog_title))
            description(getString(R.string.trade_overview_withheld_dialog_desc))
            positiveButton(context.getString(R.string.ok_button_title)) {
                it.dismiss()
            }

            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // On API 30 and above, the width comes from the current window bounds; on older
            // versions it comes from the default display's metrics.
            val screenWidthPx = if (Build.VERSION.SDK_INT >= 30) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }

            // The template must contain `textDescription`. A scrolling movement method lets a long
            // description scroll inside the dialog.
            val textView = this.findViewById<TextView>(CoreR.id.textDescription)
            textView.movementMethod = ScrollingMovementMethod()

            // Dialog takes 90% of the screen width
            val desiredWidth = (screenWidthPx * 0.90).toInt()
            // Applied after `setContentView` so it overrides the template's width. For example, a
            // 1080 px screen gives a 972 px wide dialog, with its height fitted to the content.
            window?.setLayout(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

            show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `requireView()` is safe here because the view already exists. The quantity label is
        // inserted into the buy-specific format string.
        val sharedLabel: TextView = requireView().findViewById(R.id.textSharedLabel)
        sharedLabel.text = getString(R.string.trade_main_shares_buy_format, getString(R.string.trade_main_qty_label))
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        observe(viewModel.output.stockName) {
            setToolbarTitle(it)
        }
        // Each emission is a pair of the formatted amount and the withheld flag, destructured in
        // that order.
        observe(viewModel.output.cashAvailable()) {
            val (formattedAmount, isMoneyBeingWithheld) = it
            setCashAvailable(formattedAmount, isMoneyBeingWithheld)
        }
        observe(viewModel.output.handleValidationState, ::handleValidationState)
        observe(viewModel.output.tradeWarnings()) {
            renderWarnings(it)
        }
    }

    /**
     * Each error state maps to exactly one error hint, and `OutsideTradingTime` also formats its
     * trading time through `outsideOfTradingTimesText`. Any state not listed, including a valid
     * one, falls back to the neutral buy info hint.
     */
    private fun handleValidationState(validationState: TradeOverviewViewModelContract.TradeValidationState) {
        when (validationState) {
            is TradeOverviewViewModelContract.TradeValidationState.NotEnoughCash -> {
                showErrorText(R.string.trade_main_hint_buy_too_many)
            }
            is TradeOverviewViewModelContract.TradeValidationState.OutsideTradingTime -> {
                showErrorText(outsideOfTradingTimesText(validationState.tradingTime))
            }
            is TradeOverviewViewModelContract.TradeValidationState.MarketClosed -> {
                showErrorText(R.string.trade_main_hint_exchange_closed)
            }
            is TradeOverviewViewModelContract.TradeValidationState.GenericHint -> {
                showErrorText(R.string.generic_input_hint)
            }
            is TradeOverviewViewModelContract.TradeValidationState.KidUnavailable -> {
                showErrorText(R.string.trade_main_hint_kid_unavailable)
            }
            is TradeOverviewViewModelContract.TradeValidationState.NoAskPrice -> {
                showErrorText(R.string.trade_main_hint_ask_unavailable)
            }
            else -> {
                showInfoText(R.string.trade_main_hint_buy)
            }
        }
    }

    /**
     * The subtitle is a spannable filled with the amount and the withheld argument. Only the
     * argument is made clickable, and tapping it opens the pending-funds dialog.
     */
    private fun setCashAvailable(formattedAmount: String, isMoneyBeingWithheld: Boolean) {
        val withheldWarning = moneyWithheldWarning(isMoneyBeingWithheld)
        setToolbarSubtitle(
            requireContext().getSpannable(
                R.string.trade_overview_available_withheld_format,
                formattedAmount,
                withheldWarning.withClick {
                    showAdditionalFundsPendingDialog()
                }
            )
        )
    }

    /**
     * Supplies the withheld argument only when money is being withheld. Otherwise it returns an
     * empty argument, so the format carries no extra text.
     */
    private fun moneyWithheldWarning(isMoneyBeingWithheld: Boolean): String {
        return if (isMoneyBeingWithheld) {
            getString(R.string.trade_overview_available_withheld_arg)
        } else {
            ""
        }
    }

    /**
     * Each call replaces every previously shown warning. An empty list clears the container.
     */
    private fun renderWarnings(buyWarnings: List<TradeBuyOverviewViewModelContract.BuyWarning>) {
        val warnings: List<WarningsRenderer.Warning> = buyWarnings.map { it.toUiModel() }
        val wrapperWarnings = requireView().findViewById<LinearLayout>(R.id.wrapper_warnings)
        warningsRenderer.renderWarnings(wrapperWarnings, warnings)
    }

    /**
     * The `when` has no `else` branch, so every `BuyWarning` subtype needs its own branch here.
     * Spread inserts its percentage and slippage inserts its size, each as plain text. Each also
     * adds a clickable argument that opens the matching URL from resources.
     */
    private fun TradeBuyOverviewViewModelContract.BuyWarning.toUiModel(): WarningsRenderer.Warning {
        return when (this) {
            is TradeBuyOverviewViewModelContract.BuyWarning.Spread -> {
                val description =
                    requireContext().getSpannable(R.string.trade_overview_spread_warning_format, percentage.toString(), getString(
                        R.string.trade_overview_spread_warning_arg
                    ).withClick {
                        requireActivity().openWebsite(getString(R.string.trade_overview_spread_warning_url))
                    })
                WarningsRenderer.Warning(description)
            }
            is TradeBuyOverviewViewModelContract.BuyWarning.Slippage -> {
                val description =
                    requireContext().getSpannable(R.string.trade_overview_slippage_warning_format, size.toString(), getString(
                        R.string.trade_overview_slippage_warning_arg
                    ).withClick {
                        requireActivity().openWebsite(getString(R.string.trade_overview_slippage_warning_url))
                    })
                WarningsRenderer.Warning(description)
            }
        }
    }
}
