/*
 * Shows an order review screen: it binds view-model outputs to labels, visibility and the submit
 * button, and passes checkbox, link and button events back to the view-model input. Submitting
 * only notifies the view-model. If it then emits showBiometricsDialog, the fragment starts
 * biometric authentication, and a successful result is tracked and reported back through
 * biometricSuccess. When showNextScreen arrives, the hosting activity finishes with RESULT_OK and
 * carries the order mode and type as extras. The authenticator is set up in onViewCreated with
 * handleBiometricResult as its callback and is cancelled in onPause.
 */
package de.lanrovo.app.ui.trade.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.openPdfChooser
import de.lanrovo.app.ui.shared.htmlscreen.AuthorizedWebViewActivity
import de.lanrovo.app.ui.views.IndicatorUpdate
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.common.tooling.kotlinextensions.formatDayMonthYear
import de.lanrovo.common.tooling.kotlinextensions.orNull
import de.lanrovo.coreandroid.OrderErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticationResult
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator
import de.lanrovo.coreandroid.biometrics.ErrorType
import de.lanrovo.coreandroid.extensions.createBiometricAuthenticationErrorDialog
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.TRSubmitSubtitleButton.SubmitButtonState
import de.lanrovo.presentation.models.PriceChangeIndicator
import de.lanrovo.presentation.viewmodels.trade.entries.OrderExpiry
import de.lanrovo.presentation.viewmodels.trade.review.TradeReviewViewModel
import de.lanrovo.presentation.viewmodels.trade.review.TradeReviewViewModelContract
import de.lanrovo.presentation.viewmodels.trade.review.TradeReviewViewModelContract.SellType
import kotlinx.android.synthetic.main.fragment_trade_review.*
import javax.inject.Inject

class TradeReviewFragment : BaseFragment(R.layout.fragment_trade_review) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override val trackingScreenName = "order_review"

    /**
     * The viewModels delegate is lazy, so the injected factory is only read on first access of
     * viewModel; that access must come after injection or the lateinit throws.
     */
    private val viewModel: TradeReviewViewModelContract by viewModels<TradeReviewViewModel> {
        viewModelFactory
    }

    @Inject
    lateinit var biometricAuthenticator: BiometricAuthenticator

    @Inject
    lateinit var orderErrorDialogCreator: OrderErrorDialogCreator

    @Inject
    lateinit var trackClickEventUseCase: TrackClickEventUseCase

    companion object {
        /**
         * Builds the fragment without an arguments bundle; the values it displays come from the
         * view-model outputs.
         */
        fun newInstance() = TradeReviewFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(app_bar.toolbar) {
            it.setDisplayShowTitleEnabled(true)
            it.title = getString(R.string.trade_overview_nav_title)
        }
        // The KID and cost-info texts are built once here rather than in an observer; later,
        // showKidEntry only changes the visibility of the KID label.
        setupKidInfoCell()
        setupCostInfoCell()
        registerListeners()
        // Every authentication outcome is routed to handleBiometricResult, including the prompts
        // started from the showBiometricsDialog observer.
        biometricAuthenticator.init(this) { result -> handleBiometricResult(result) }
    }

    override fun onPause() {
        // Stops any running biometric prompt when the fragment leaves the foreground, before the
        // base class pauses.
        biometricAuthenticator.cancel()
        super.onPause()
    }

    private fun handleBiometricResult(result: BiometricAuthenticationResult) {
        when (result) {
            // Only a successful authentication records OrderConfirmed and lets the view-model
            // continue with the order.
            BiometricAuthenticationResult.Success -> {
                trackClickEventUseCase(TrackingClickEvent.OrderConfirmed)
                viewModel.input.biometricSuccess()
            }

            is BiometricAuthenticationResult.UnrecoverableError -> {
                when (result.errorType) {
                    // A user cancel shows nothing. Any other unrecoverable error replaces
                    // infoDialog with a dialog built from the error message. Results that fall
                    // into the final else branch are ignored.
                    ErrorType.UserCancel -> Unit // ignore. Is not an "error"
                    else -> infoDialog = requireContext().createBiometricAuthenticationErrorDialog(result.message)
                }
            }

            else -> {}
        }
    }

    override fun registerSubscriptions() {
        observe(viewModel.output.stockName) {
            textNameValue.text = it
        }
        observe(viewModel.output.shares) { formattedShares ->
            textSharesValue.text = formattedShares
        }
        observe(viewModel.output.marketPrice, textPriceValue::setText)
        observe(viewModel.output.estimatedPrice, textEstimatedPriceValue::setText)
        // The emitted value is destructured into order mode and order type, which are then
        // forwarded to finishWithSuccess.
        observe(viewModel.output.showNextScreen) { (orderMode, orderType) ->
            finishWithSuccess(orderMode, orderType)
        }
        observe(viewModel.output.showSubmitOrderError) {
            // The created dialog is assigned to infoDialog, so it takes the place of any dialog
            // held there before.
            infoDialog = orderErrorDialogCreator.create(
                    it,
                    requireActivity()
                )
        }
        observe(viewModel.output.showLoading) { show ->
            app_bar.setShowingLoading(show)
        }
        observe(viewModel.output.showCostInfoScreen) { url ->
            openWebView(url)
        }
        // The submit button only switches between Normal and Disabled here; no other state is set
        // by this observer.
        observe(viewModel.output.isSubmitButtonEnabled) { enabled ->
            buttonSubmit.state =
                if (enabled) SubmitButtonState.Normal else SubmitButtonState.Disabled
        }

        // The when covers MarketOrder, LimitOrder and StopOrder with no else branch, so each mode
        // maps to its own price label.
        observe(viewModel.output.orderMode) { orderMode ->
            textPriceLabel.text = when (orderMode) {
                OrderMode.MarketOrder -> getString(R.string.trade_overview_price_label_market)
                OrderMode.LimitOrder -> getString(R.string.trade_overview_price_label_limit)
                OrderMode.StopOrder -> getString(R.string.trade_overview_price_label_stop)
            }
        }
        observe(viewModel.output.orderType) { orderType ->
            updateLabelsForOrderType(orderType)
        }

        observe(viewModel.output.showKidEntry) { show ->
            textKidLabel.visibility = if (show) View.VISIBLE else View.GONE
        }

        observe(viewModel.output.showExpiryEntry) { show ->
            toggleExpiryEntry(show)
        }

        // GoodForYear shows its own date formatted as day, month and year; the other two expiries
        // show fixed strings.
        observe(viewModel.output.expiry) { expiry ->
            textExpiryValue.text = when (expiry) {
                OrderExpiry.GoodForDay -> getString(R.string.trade_expiry_gfd)
                OrderExpiry.GoodTillCanceled -> getString(R.string.trade_expiry_gtc)
                is OrderExpiry.GoodForYear -> expiry.date.formatDayMonthYear()
            }
        }

        // Only Upward and Downward animate the indicator; any other value leaves it unchanged.
        observe(viewModel.output.updateIndicatorTick) { performance ->
            when (performance) {
                PriceChangeIndicator.Upward -> indicatorUpdate.update(IndicatorUpdate.UP)
                PriceChangeIndicator.Downward -> indicatorUpdate.update(IndicatorUpdate.DOWN)
                else -> {}
            }
        }

        observe(viewModel.output.showBiometricsDialog) {
            biometricAuthenticator.authenticate(resources, true)
        }

        observe(viewModel.output.showKidInfoScreen) { kidInfoUrl ->
            requireActivity().openPdfChooser(kidInfoUrl)
        }

        // This observer and the fractionSellType observer both write
        // textMarketPriceIndicationLabel, one its visibility and the other its text.
        observe(viewModel.output.showMarketPriceIndicationText) { show ->
            textMarketPriceIndicationLabel.visibility =
                if (show) View.VISIBLE else View.GONE
        }

        observe(viewModel.output.showRiskWarning) { type ->
            updateRiskWarning(type)
        }

        // A present name shows the wrapper with a clickable text. An absent name only hides the
        // wrapper and leaves the checkbox state as it was.
        observe(viewModel.output.showExchangeAcknowledgement) { exchangeName ->
            if (exchangeName.isPresent) {
                setExchangeAcknowledgement(exchangeName.get())
            } else {
                wrapperExchangeAcknowledgement.visibility = View.GONE
            }
        }
        observe(viewModel.output.exchangeName) { exchangeName ->
            setExchangeText(exchangeName)
        }
        observe(viewModel.output.fractionSellType) { sellType: SellType ->
            val text = when (sellType) {
                SellType.NoFraction -> R.string.trade_overview_market_price_info_label
                SellType.WithFraction -> R.string.trade_overview_market_fractions_info_label
                SellType.OnlyFraction -> R.string.trade_overview_market_only_fractions_info_label
            }
            textMarketPriceIndicationLabel.setText(text)
        }
        // The submit subtitle is hidden exactly when the sell is fraction-only.
        observe(viewModel.output.isFractionSellOnly) { isFractionSellOnly ->
            buttonSubmit.setSubtitleVisible(!isFractionSellOnly)
        }
        observe(viewModel.output.sharesLabel) {
            textSharesLabel.text = it.resolve(resources)
        }
        // When absent, the text is cleared as well as hidden, so an earlier value is not kept.
        observe(viewModel.output.termsAndConditions) {
            if (it.isPresent) {
                textTermsAndConditions.visibility = View.VISIBLE
                textTermsAndConditions.text = it.get().resolve(resources)
            } else {
                textTermsAndConditions.visibility = View.GONE
                textTermsAndConditions.text = null
            }
        }

        observe(viewModel.output.showAdditionalWarning) {
            // orNull gives null text when the warning is absent, which also empties the label.
            wrapperAdditionalWarning.visibility = if (it.isPresent) View.VISIBLE else View.GONE
            textAdditionalWarning.text = it.orNull()
        }
    }

    /**
     * A null value changes nothing and keeps the last visibility. Unknown hides the row, and the
     * three known warnings show their matching text.
     */
    private fun updateRiskWarning(riskWarning: TradeReviewViewModelContract.RiskWarning?) {
        riskWarning?.let {
            when (it) {
                TradeReviewViewModelContract.RiskWarning.UserExperience -> showRiskEntry(
                    getString(R.string.trade_risk_warn_experience)
                )

                TradeReviewViewModelContract.RiskWarning.TargetMarket -> showRiskEntry(
                    getString(R.string.trade_risk_warn_target_market)
                )

                TradeReviewViewModelContract.RiskWarning.UserExperienceAndTargetMarket -> showRiskEntry(
                    getString(R.string.trade_risk_warn_experience_target_market)
                )

                TradeReviewViewModelContract.RiskWarning.Unknown -> hideRiskEntry()
            }
        }
    }

    private fun hideRiskEntry() {
        wrapperRisk.visibility = View.GONE
    }

    private fun setExchangeAcknowledgement(exchangeName: String) {
        wrapperExchangeAcknowledgement.visibility = View.VISIBLE
        // The exchange name is first formatted into the link string, which then becomes the
        // clickable part of the info format string. For example, a name "X" yields a link text
        // containing "X" inside the sentence.
        val exchangeAck: CharSequence = getClickableSpannable(
            R.string.trade_overview_exchange_info_format,
            getString(R.string.trade_overview_exchange_info_link_format, exchangeName)
        )
        setClickableText(exchangeAcknowledgementLabel, exchangeAck) {
            // The link always opens the same URL resource, whichever exchange name is shown.
            requireActivity().openWebsite(getString(R.string.trade_overview_exchange_info_url))
        }
    }

    private fun showRiskEntry(riskTextString: String) {
        wrapperRisk.visibility = View.VISIBLE
        textRiskLabel.text = riskTextString
    }

    private fun toggleExpiryEntry(show: Boolean) {
        wrapperExpiry.visibility = if (show) View.VISIBLE else View.GONE
        dividerExpiry.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Any order type other than Buy or Sell, including null, falls back to the buy texts for all
     * three labels.
     */
    private fun updateLabelsForOrderType(orderType: OrderType?) {
        textNameLabel.text = when (orderType) {
            OrderType.Buy -> getString(R.string.trade_overview_name_label_buy)
            OrderType.Sell -> getString(R.string.trade_overview_name_label_sell)
            else -> getString(R.string.trade_overview_name_label_buy)
        }
        buttonSubmit.titleText = (
            when (orderType) {
                OrderType.Buy -> getString(R.string.trade_overview_confirm_buy_button)
                OrderType.Sell -> getString(R.string.trade_overview_confirm_sell_button)
                else -> getString(R.string.trade_overview_confirm_buy_button)
            }
        )
        textEstimatedPriceLabel.text = when (orderType) {
            OrderType.Buy -> getString(R.string.trade_overview_est_total_buy_label)
            OrderType.Sell -> getString(R.string.trade_overview_est_total_sell_label)
            else -> getString(R.string.trade_overview_est_total_buy_label)
        }
    }

    private fun finishWithSuccess(orderMode: OrderMode, orderType: OrderType) {
        requireActivity().run {
            // The result is set before finish() so that it is delivered together with the
            // finishing activity.
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(
                        "extra.string.return_value_order_mode",
                        orderMode
                    )
                    putExtra(
                        "extra.string.return_value_order_type",
                        orderType
                    )
                }
            )
            finish()
        }
    }

    private fun setExchangeText(name: String) {
        textExchange.text = getString(R.string.trade_overview_costs_hint, name)
    }

    private fun registerListeners() {
        // Tapping anywhere on the risk row toggles the checkbox, which fires its change listener,
        // so riskChecked reaches the view-model in both cases.
        wrapperRisk.setOnClickListener {
            checkboxRisk.toggle()
        }

        // The button only notifies the view-model; authentication starts when the view-model emits
        // showBiometricsDialog.
        buttonSubmit.clickListener = { viewModel.input.buttonSubmitClicked() }
        checkboxRisk.setOnCheckedChangeListener { _, isChecked ->
            viewModel.input.riskChecked(isChecked)
        }

        checkboxExchangeAcknowledgement.setOnCheckedChangeListener { _, isChecked ->
            viewModel.input.exchangeAcknowledged(isChecked)
        }

        checkboxAdditionalWarning.setOnCheckedChangeListener { _, isChecked ->
            viewModel.input.additionalWarningAcknowledged(isChecked)
        }
    }

    private fun setupKidInfoCell() {
        val kidInfoSpannable = getClickableSpannable(
            R.string.trade_overview_kid_info_label,
            getString(R.string.trade_overview_kid_info_link)
        )

        // The KID tap is tracked before the view-model is asked to provide the document. The
        // document arrives later through showKidInfoScreen.
        setClickableText(textKidLabel, kidInfoSpannable) {
            trackClickEventUseCase(TrackingClickEvent.OrderKid)
            viewModel.input.kidInfoClicked()
        }
    }

    private fun setupCostInfoCell() {
        val costInfoSpannable = getClickableSpannable(
            R.string.trade_overview_costs_info_label,
            getString(R.string.trade_overview_costs_info_link)
        )

        setClickableText(textCostInfo, costInfoSpannable) {
            viewModel.input.costInfoClicked()
        }
    }

    /**
     * withClick marks the link string as clickable, and getSpannable places it into the format
     * resource.
     */
    private fun getClickableSpannable(@StringRes formattedStringId: Int, clickableString: String): CharSequence =
        requireContext().getSpannable(
            formattedStringId,
            clickableString.withClick()
        )

    /**
     * The SPANNABLE buffer and LinkMovementMethod let the spans respond to touches, while the
     * click listener covers taps anywhere on the view.
     */
    private fun setClickableText(textView: TextView, text: CharSequence, clickListener: () -> Unit) {
        textView.setText(text, TextView.BufferType.SPANNABLE)
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setOnClickListener { clickListener() }
    }

    /**
     * Opens the cost info page in a separate activity with a fixed title and the given URL,
     * leaving the hosting activity running underneath.
     */
    private fun openWebView(url: String) {
        requireActivity().run {
            startActivity(
                Intent(
                    this,
                    AuthorizedWebViewActivity::class.java
                ).apply {
                    putExtra(
                        "extra.string.title",
                        getString(R.string.trade_cost_info_nav_title)
                    )
                    putExtra(
                        "extra.string.url",
                        url
                    )
                }
            )
        }
    }

    /**
     * Only delegates to the base class; no view references are cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
