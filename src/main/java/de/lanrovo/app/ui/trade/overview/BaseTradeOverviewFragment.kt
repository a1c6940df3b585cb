/*
 * Provides the shared share-count entry screen of a trade flow, binding its input field, price
 * labels and submit button to a view model contract that each subclass supplies. onViewCreated
 * prepares the toolbar, the formatted integer input and a disabled submit button.
 * registerSubscriptions then feeds the parsed share count into the view model and renders its
 * outputs and navigation events. Subclasses fill the toolbar and the info line through the
 * protected helpers, which need onViewCreated to have run first.
 */
package de.lanrovo.app.ui.trade.overview

import android.os.Bundle
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.app.R
import de.lanrovo.app.ui.trade.ordermode.OrderModeSelectionFragment
import de.lanrovo.app.ui.trade.review.TradeReviewFragment
import de.lanrovo.app.ui.views.IndicatorUpdate
import de.lanrovo.app.ui.views.edittext.textwatcher.IntegerSeparatorTextWatcher
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.coreandroid.extensions.asWeakReference
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.domain.model.instrument.TradingTime
import de.lanrovo.presentation.models.PriceChangeIndicator
import de.lanrovo.presentation.viewmodels.trade.overview.TradeOverviewViewModelContract
import de.lanrovo.ui.extensions.textColorSecondary
import de.lanrovo.ui.getColorCompat
import kotlinx.android.synthetic.main.fragment_trade_overview.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

abstract class BaseTradeOverviewFragment : BaseFragment(R.layout.fragment_trade_overview) {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var dateFormatter: DateFormatter

    /**
     * Set only in onViewCreated, so calling setToolbarTitle or setToolbarSubtitle earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarSubtitle: TextView

    protected abstract val viewModel: TradeOverviewViewModelContract

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(toolbar) { it.setDisplayShowTitleEnabled(false) }

        toolbarTitle = textToolbarStockName
        toolbarSubtitle = textCountingToolbarAmount
        inputSharedValue.addTextChangedListener(
            IntegerSeparatorTextWatcher(inputSharedValue.asWeakReference()),
        )
        // LengthFilter counts every character in the field, so the nine-character cap applies to
        // the displayed text.
        inputSharedValue.filters = arrayOf(InputFilter.LengthFilter(9))
        // The field starts at "0", so before the user types, the share stream sends 0 to the view
        // model.
        inputSharedValue.setText("0")

        // Stays disabled until isSubmitButtonEnabled emits a state through the subscription below.
        fabSubmit.state = TRFabButton.FabButtonState.Disabled
        // A tap in Normal state submits; any other state, such as Disabled, asks the view model to
        // show a hint instead.
        fabSubmit.clickListener = { state ->
            if (state == TRFabButton.FabButtonState.Normal) {
                viewModel.input.submitClicked()
            } else {
                viewModel.input.showGenericHint()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        inputSharedValue.showKeyboard()
    }

    override fun onPause() {
        inputSharedValue.hideKeyboard()
        super.onPause()
    }

    override fun registerSubscriptions() {
        observe(
            inputSharedValue.textChanges()
                .debounce(10, TimeUnit.MILLISECONDS)
                .map {
                    // getRawValue turns the formatted text back into a plain integer, for example
                    // "1.250" could become 1250 if the watcher uses dots as separators.
                    try {
                        return@map IntegerSeparatorTextWatcher.getRawValue(it.toString())
                    } catch (ignored: NumberFormatException) {
                    }
                    // Text the parser rejects sends 0 shares rather than ending the stream with an
                    // error.
                    return@map 0
                },
            viewModel.input::setShares,
        )

        observe(textPriceLabel.clicks()) {
            viewModel.input.selectOrderTypeClicked()
        }

        observe(viewModel.output.orderMode) { orderMode ->
            textPriceLabel.text = when (orderMode) {
                OrderMode.MarketOrder -> getString(R.string.trade_main_price_label_market)
                OrderMode.LimitOrder -> getString(R.string.trade_main_price_label_limit)
                OrderMode.StopOrder -> getString(R.string.trade_main_price_label_stop)
            }
        }
        observe(viewModel.output.marketPrice, textPriceValue::setText)
        // Only Upward and Downward animate the indicator; any other value leaves it unchanged.
        observe(viewModel.output.updateIndicatorTick) { indicator ->
            when (indicator) {
                PriceChangeIndicator.Upward -> {
                    indicatorUpdate.update(IndicatorUpdate.UP)
                }
                PriceChangeIndicator.Downward -> {
                    indicatorUpdate.update(IndicatorUpdate.DOWN)
                }
                else -> {
                }
            }
        }
        observe(viewModel.output.estimatedPrice) {
            textEstimatedPriceValue.text = it
        }
        // The boolean stream is mapped to FAB states, and this value is what the click listener
        // above checks.
        observe(viewModel.output.isSubmitButtonEnabled().toFabButtonState()) {
            fabSubmit.state = it
        }

        observe(viewModel.output.showSelectOrderTypeScreen) {
            showOrderModeSelectionFragment()
        }

        observe(viewModel.output.showNextScreen) {
            showTradeReviewFragment()
        }
    }

    private fun showOrderModeSelectionFragment() {
        // Both follow-up screens are shown in the parent's R.id.frameFragment container.
        parentFragmentManager.showFragment(R.id.frameFragment, OrderModeSelectionFragment.newInstance())
    }

    private fun showTradeReviewFragment() {
        parentFragmentManager.showFragment(R.id.frameFragment, TradeReviewFragment.newInstance())
    }

    protected fun showErrorText(@StringRes resId: Int) =
        showErrorText(getString(resId))

    /**
     * Error text uses the error colour; showInfoText resets the same view to the secondary text
     * colour.
     */
    protected fun showErrorText(text: String) {
        textInfo.text = text
        textInfo.setTextColor(requireContext().getColorCompat(R.color.text_color_error))
    }

    protected fun showInfoText(@StringRes resId: Int) {
        textInfo.text = getString(resId)
        textInfo.setTextColor(textInfo.textColorSecondary())
    }

    protected fun setToolbarTitle(title: String) {
        toolbarTitle.text = title
    }

    protected fun setToolbarSubtitle(subtitle: CharSequence) {
        toolbarSubtitle.text = subtitle
        // LinkMovementMethod makes clickable spans in the subtitle respond to taps.
        toolbarSubtitle.movementMethod = LinkMovementMethod.getInstance()
    }

    protected fun outsideOfTradingTimesText(tradingTime: TradingTime): String {
        val from: String = dateFormatter.formatShortTime(tradingTime.from)
        val to: String = dateFormatter.formatShortTime(tradingTime.to)
        // The closing time is passed as the first format argument and the opening time as the
        // second.
        return resources.getString(R.string.trade_main_hint_outside_trading_hours, to, from)
    }
}
