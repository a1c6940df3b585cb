/*
 * Drives a limit-price entry screen made of a price field, a choice between good-for-day and
 * good-for-year expiry, an info text and a submit button, all wired to a view model that each
 * subclass supplies. User actions flow out through viewModel.input: price changes, the chosen
 * expiry, and submit or hint requests. Streams from viewModel.output set the toolbar subtitle, the
 * price scale, the button state and which expiry options are visible. Every subscription is added
 * to disposables in registerSubscriptions and observed on the main thread before it touches views.
 * Subclasses use the protected helpers to show error, market-closed or info messages.
 */
package de.lanrovo.app.ui.trade.limitprice

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.supportActionBar
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.presentation.viewmodels.trade.entries.OrderExpiry
import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitPriceViewModelContract
import de.lanrovo.ui.extensions.textColorSecondary
import de.lanrovo.ui.getColorCompat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_trade_limit_price_selection.*
import timber.log.Timber
import javax.inject.Inject

abstract class BaseLimitPriceFragment : BaseFragment(R.layout.fragment_trade_limit_price_selection) {

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Abstract, so each subclass provides its own view model; the code here reaches it only
     * through input and output.
     */
    protected abstract val viewModel: LimitPriceViewModelContract

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(app_bar.toolbar)
        // Shows a dash as a placeholder until marketPrice emits and updateSubtitle replaces it.
        supportActionBar()?.subtitle = getString(R.string.trade_type_nav_subtitle_fmt, "—")

        inputPrice.apply {
            currency = "€"
            maxDigits = 10
            // Focus is taken here so that onResume can open the keyboard on this field.
            requestFocus()
        }

        setupRadioButtonBehaviour()

        fabSubmit.also {
            // Starts Disabled, so nothing can be submitted before isSubmitButtonEnabled emits for
            // the first time.
            it.state = TRFabButton.FabButtonState.Disabled
            // A tap on a button that is not Normal, such as a Disabled one, still reaches the view
            // model, but as a hint request instead of a submit.
            it.clickListener = { buttonState ->
                if (buttonState == TRFabButton.FabButtonState.Normal) {
                    viewModel.input.submitClicked()
                } else {
                    viewModel.input.showGenericHint()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        inputPrice.showKeyboard()
    }

    override fun onPause() {
        // Hides the keyboard before super.onPause, mirroring onResume, which shows it after super.
        inputPrice.hideKeyboard()
        super.onPause()
    }

    open fun setupToolbar(toolbar: Toolbar) {
        setSupportToolbar(toolbar) {
            it.setDisplayShowTitleEnabled(true)
        }
    }

    override fun registerSubscriptions() {
        // Every text change is forwarded as a BigDecimal, so the view model's price follows the
        // field as the user types.
        disposables += inputPrice
            .observeTextChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { viewModel.input.setPrice(it.toBigDecimal()) }
            )

        disposables += viewModel.output.marketPrice()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = ::updateSubtitle
            )

        // The field's scale follows the number of decimal places the view model reports.
        disposables += viewModel.output.priceDecimalPlaces()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { inputPrice.scale = it }
            )

        disposables += viewModel.output.isSubmitButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .toFabButtonState()
            .subscribeBy(
                onError = Timber::e,
                onNext = { fabSubmit.state = it }
            )

        disposables += viewModel.output.supportedExpiryTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = ::showExpiryOptions
            )
    }

    /**
     * Each option's row and divider are shown only when its type is in the list. The check then
     * goes to good-for-year if it is supported, otherwise to good-for-day. For example, the list
     * [GoodForDay] hides the year row and checks the day radio, whose listener sends GoodForDay to
     * the view model. With an empty list, the day radio is still checked while its row is hidden.
     */
    private fun showExpiryOptions(supportedTypes: List<LimitPriceViewModelContract.ExpiryType>) {
        val isGoodForDaySupported = supportedTypes.contains(LimitPriceViewModelContract.ExpiryType.GoodForDay)
        wrapperGoodForDay.visibility = (if (isGoodForDaySupported) View.VISIBLE else View.GONE)
        dividerRadioGoodForDay.isVisible = isGoodForDaySupported

        val isGoodForYearSupported = supportedTypes.contains(LimitPriceViewModelContract.ExpiryType.GoodForYear)
        wrapperGoodForYear.visibility = (if (isGoodForYearSupported) View.VISIBLE else View.GONE)
        dividerRadioGoodForYear.isVisible = isGoodForYearSupported

        if (isGoodForYearSupported) {
            radioGoodForYear.isChecked = true
        } else {
            radioGoodForDay.isChecked = true
        }
    }

    private fun updateSubtitle(price: String) {
        supportActionBar()?.subtitle =
            getString(R.string.trade_type_nav_subtitle_fmt, price)
    }

    /**
     * Error messages use text_color_error, while showInfoText uses the secondary text color, so
     * the single textInfo view switches between the two looks.
     */
    protected fun showErrorText(@StringRes resId: Int) {
        textInfo.text = getString(resId)
        textInfo.setTextColor(
            requireContext().getColorCompat(R.color.text_color_error)
        )
    }

    private fun showErrorText(@StringRes resId: Int, vararg args: String) {
        textInfo.text = getString(resId, *args)
        textInfo.setTextColor(
            requireContext().getColorCompat(R.color.text_color_error)
        )
    }

    /**
     * When trading hours are known, the message shows the from and to times in short time format.
     * When tradingTime is null, it falls back to the plain exchange-closed message.
     */
    protected fun showMarketClosedText(state: LimitPriceViewModelContract.PriceValidationState.MarketIsClosed) {
        state.tradingTime?.let { tradingTime ->
            showErrorText(
                R.string.trade_main_hint_outside_trading_hours,
                dateFormatter.formatShortTime(tradingTime.from),
                dateFormatter.formatShortTime(tradingTime.to)
            )
        } ?: showErrorText(
            R.string.trade_limit_hint_exchange_closed
        )
    }

    protected fun showInfoText(@StringRes resId: Int) {
        textInfo.text = getString(resId)
        textInfo.setTextColor(textInfo.textColorSecondary())
    }

    /**
     * The two radios are not in a group, so each checked listener unchecks the other, colors its
     * own label blue, greys the other label and sends the matching OrderExpiry. Tapping a wrapper
     * row checks its radio and so runs the same listener.
     */
    private fun setupRadioButtonBehaviour() {
        wrapperGoodForYear.setOnClickListener {
            radioGoodForYear.isChecked = true
        }

        wrapperGoodForDay.setOnClickListener {
            radioGoodForDay.isChecked = true
        }

        radioGoodForYear.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                radioGoodForDay.isChecked = false
                textRadioGoodForDay.setTextColor(
                    buttonView.textColorSecondary()
                )
                textRadioGoodForYear.setTextColor(
                    buttonView.context.getColorCompat(R.color.blue)
                )
                // A new GoodForYear instance is built on each check, whereas GoodForDay is passed
                // as the same object every time.
                viewModel.input.setExpiry(OrderExpiry.GoodForYear())
            }
        }

        radioGoodForDay.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Unchecking the other radio fires its listener with isChecked false, which does
                // nothing, so the two listeners never call each other in a loop.
                radioGoodForYear.isChecked = false
                textRadioGoodForYear.setTextColor(
                    buttonView.textColorSecondary()
                )
                textRadioGoodForDay.setTextColor(
                    buttonView.context.getColorCompat(R.color.blue)
                )
                viewModel.input.setExpiry(OrderExpiry.GoodForDay)
            }
        }

        // Initialize default
        radioGoodForYear.isChecked = true
    }
}
