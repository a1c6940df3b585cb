/*
 * Drives the sell side of a trade overview screen by subscribing to the view model's output
 * streams and applying each emission to the UI on the main thread. The streams feed the toolbar
 * title and subtitle, a validation hint, a fractional-amount label, the enabled state of the price
 * label, and a list of warnings drawn into a container. All subscriptions go into the inherited
 * disposables. The subtitle can carry a clickable phrase that opens a scrollable info dialog.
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
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.presentation.viewmodels.trade.overview.TradeOverviewViewModelContract
import de.lanrovo.presentation.viewmodels.trade.overview.TradeSellOverviewViewModel
import de.lanrovo.presentation.viewmodels.trade.overview.TradeSellOverviewViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class TradeSellOverviewFragment : BaseTradeOverviewFragment() {

    companion object {
        fun newInstance(): TradeSellOverviewFragment = TradeSellOverviewFragment()
    }

    /**
     * Typed as the contract so the fragment only sees its outputs, while the concrete view model
     * is created through the inherited viewModelFactory.
     */
    override val viewModel: TradeSellOverviewViewModelContract by viewModels<TradeSellOverviewViewModel> { viewModelFactory }
    /**
     * Assigned in onViewCreated, so the fraction stream must not emit before that runs or access
     * throws.
     */
    private lateinit var fractionTextView: TextView
    /**
     * Derived from the runtime class, so a subclass would report its own simple name.
     */
    override val trackingScreenName: String = this::class.java.simpleName
    private val warningsRenderer = WarningsRenderer()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the sell label by inserting the quantity label text into the sell format string.
        view.findViewById<TextView>(R.id.textSharedLabel).text = getString(R.string.trade_main_shares_sell_format, getString(R.string.trade_main_qty_label))
        fractionTextView = view.findViewById(R.id.fraction_label)
    }

    /**
     * Each stream is observed on the main thread because its handler touches views. Errors are
     * logged with Timber instead of being thrown. Each stream ends up in disposables, so it is
     * released with them.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()
        viewModel.output.stockName
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = ::setToolbarTitle)
            .addTo(disposables)

        viewModel.output.availableShares()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = ::setActionBarSubtitle)
            .addTo(disposables)

        viewModel.output.handleValidationState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = ::setValidationState)
            .addTo(disposables)

        viewModel.output.fractionalAmount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The label becomes visible on its first emission and nothing here hides it again.
                fractionTextView.visibility = View.VISIBLE
                fractionTextView.text = it
            }, Timber::e)
            .addTo(disposables)

        viewModel.output.isOrderModeButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The view is looked up on every emission. requireView throws if the fragment's
                // view no longer exists.
                requireView().findViewById<TextView>(R.id.textPriceLabel).isEnabled = it
            }, Timber::e)
            .addTo(disposables)

        viewModel.output.tradeWarnings()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = ::renderWarnings)
            .addTo(disposables)
    }

    private fun setValidationState(validationState: TradeOverviewViewModelContract.TradeValidationState) {
        // NotEnoughShares is split by whether open orders caused it. Any state not matched here
        // falls to else and shows the plain sell hint as info rather than as an error.
        when (validationState) {
            is TradeOverviewViewModelContract.TradeValidationState.NotEnoughShares -> {
                if (validationState.dueToOpenOrders) showErrorText(R.string.trade_overview_open_orders_warning) else showErrorText(R.string.trade_main_hint_sell_too_many)
            }
            is TradeOverviewViewModelContract.TradeValidationState.GenericHint -> showErrorText(R.string.generic_input_hint)
            is TradeOverviewViewModelContract.TradeValidationState.OutsideTradingTime -> showErrorText(outsideOfTradingTimesText(validationState.tradingTime))
            is TradeOverviewViewModelContract.TradeValidationState.MarketClosed -> showErrorText(R.string.trade_main_hint_exchange_closed)
            is TradeOverviewViewModelContract.TradeValidationState.OnlyFraction -> showInfoText(R.string.trade_fractions_market_hint)
            else -> showInfoText(R.string.trade_main_hint_sell)
        }
    }

    /**
     * The whole warning list is mapped in order and handed to the renderer on each emission.
     */
    private fun renderWarnings(sellWarnings: List<TradeSellOverviewViewModelContract.SellWarning>) {
        warningsRenderer.renderWarnings(
            requireView().findViewById<LinearLayout>(R.id.wrapper_warnings),
            sellWarnings.map(::toUiModel)
        )
    }

    /**
     * The when is used as a value without an else branch, so Slippage must be the only SellWarning
     * subtype. Any new subtype needs a branch here.
     */
    private fun toUiModel(warning: TradeSellOverviewViewModelContract.SellWarning): WarningsRenderer.Warning =
        when (warning) {
            is TradeSellOverviewViewModelContract.SellWarning.Slippage -> {
                // The slippage size is inserted as text next to a clickable phrase, and tapping
                // that phrase opens the configured URL through the activity.
                WarningsRenderer.Warning(
                    requireContext().getSpannable(
                        R.string.trade_overview_slippage_warning_format,
                        warning.size.toString(),
                        getString(R.string.trade_overview_slippage_warning_arg).withClick {
                            requireActivity().openWebsite(getString(R.string.trade_overview_slippage_warning_url))
                        }
                    )
                )
            }
        }


    private fun setActionBarSubtitle(availableShares: TradeSellOverviewViewModelContract.AvailableShares) {
        // With open orders, the subtitle shows available against total shares, for example 3 and
        // 10, plus a tappable phrase that opens the explanation dialog. Without open orders, only
        // the total is shown.
        val text: CharSequence = when (availableShares) {
            is TradeSellOverviewViewModelContract.AvailableShares.SharesWithOpenOrders -> {
                requireContext().getSpannable(
                    R.string.trade_overview_limited_shares_available_format,
                    availableShares.availableShares,
                    availableShares.totalShares,
                    getString(R.string.trade_overview_limited_shares_available_arg).withClick { showAvailableOpenOrdersDialog() }
                )
            }
            is TradeSellOverviewViewModelContract.AvailableShares.SharesWithoutOpenOrders -> {
                getString(R.string.trade_main_available_format, availableShares.totalShares)
            }
        }
        // Both branches end here, so the subtitle is replaced on every emission.
        setToolbarSubtitle(text)
    }

    private fun showAvailableOpenOrdersDialog() {
        Dialog(requireContext(), CoreR.style.ThemeOverlay_TR_Dialog).run {
            // This must come before setContentView, because Android rejects window feature
            // requests once content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            // Touching outside does not close the dialog, so the OK button is the visible way to
            // close it.
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_info)
            headline(getString(R.string.trade_overview_open_orders_dialog_title))
            description(getString(R.string.trade_overview_open_orders_dialog_desc))
            positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }

            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // On API 30 and above the width comes from the current window bounds. Older versions
            // read the default display's metrics into displayMetrics.
            val metricsWidth =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = windowManager.currentWindowMetrics
                    windowMetrics.bounds.width()
                } else {
                    windowManager.defaultDisplay
                        .getMetrics(displayMetrics)
                    displayMetrics.widthPixels
                }
            val descriptionView = findViewById<TextView>(CoreR.id.textDescription)
            // Lets a long description scroll inside its TextView while the dialog height stays at
            // wrap content.
            descriptionView.movementMethod = ScrollingMovementMethod()
            // The dialog takes 90 percent of the measured width, truncated to whole pixels. For
            // example, 1080 gives 972.
            window?.setLayout((metricsWidth * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

            show()
        }
    }
}
