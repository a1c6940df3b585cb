/*
 * Drives the trade review screen for an order that is about to be submitted: it turns TradeManager
 * streams and user checkbox and click events into the observables the screen reads.
 * Acknowledgement and risk checkbox inputs are combined into one validation state. That state
 * gates both whether the submit button is enabled and whether a submit click actually sends the
 * order. Each submission is bound into orderRequestState, which moves from Executing to Success or
 * OrderError. The loading flag, the next-screen navigation and the error output are all derived
 * from that shared state. Submit clicks go through a biometrics prompt first when
 * ShouldPromptForBiometricsUseCase says so.
 */
package de.lanrovo.presentation.viewmodels.trade.review

import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava3.filterSome
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.feature.models.InstrumentSuitabilityWarning
import de.lanrovo.common.feature.models.OrderAction
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.common.tooling.kotlinextensions.hasFractions
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.biometrics.ShouldPromptForBiometricsUseCase
import de.lanrovo.coreandroid.orderresult.OrderActionErrorTypeMapper
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel
import de.lanrovo.coreandroid.orderresult.OrderResult
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.instrument.InstrumentExchange
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.presentation.R
import de.lanrovo.presentation.models.PriceChangeIndicator
import de.lanrovo.presentation.utils.PriceFormatter
import de.lanrovo.presentation.viewmodels.trade.entries.OrderExpiry
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Optional
import javax.inject.Inject

class TradeReviewViewModel @Inject constructor(
    private val tradeManager: TradeManager,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val shouldPromptForBiometricsUseCase: ShouldPromptForBiometricsUseCase,
    private val priceFormatter: PriceFormatter,
) : BaseViewModel(), TradeReviewViewModelContract, TradeReviewViewModelContract.Input, TradeReviewViewModelContract.Output {

    override fun getInput(): TradeReviewViewModelContract.Input = this
    override fun getOutput(): TradeReviewViewModelContract.Output = this

    /**
     * Lifecycle of one order submission. A click is accepted only when the state is not Executing,
     * and the submit button is enabled only in Idle or OrderError.
     */
    sealed class RequestState {
        object Idle : RequestState()
        object Executing : RequestState()
        object Success : RequestState()
        data class OrderError(val failure: OrderAction.ErrorType) : RequestState()
    }

    private val orderActionErrorTypeMapper = OrderActionErrorTypeMapper()
    /**
     * replayingShare keeps a single upstream subscription and replays the last exchange to later
     * subscribers, so the exchange name, the acknowledgement flag and the acknowledgement text all
     * see the same value.
     */
    private val homeExchangeObservable: Observable<InstrumentExchange> = tradeManager.homeExchange().replayingShare()
    private val showExchangeAcknowledgementOutput: BehaviorSubject<Optional<String>> =
        BehaviorSubject.createDefault(Optional.empty())
    private val showAdditionalWarningOutput: BehaviorSubject<Optional<String>> = BehaviorSubject.createDefault(Optional.empty())
    private val isSubmitButtonEnabledOutput: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val showExpiryOutput: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val fractionSellTypeOutput: BehaviorSubject<TradeReviewViewModelContract.SellType> = BehaviorSubject.create()
    private val instrumentSuitabilityWarningOutput: BehaviorSubject<TradeReviewViewModelContract.RiskWarning> = BehaviorSubject.create()
    private val showNextScreenOutput: BehaviorSubject<Pair<OrderMode, OrderType>> = BehaviorSubject.create()
    private val showSubmitOrderErrorOutput: BehaviorSubject<OrderErrorUiModel> = BehaviorSubject.create()
    private val showLoadingOutput: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val marketPriceOutput: BehaviorSubject<String> = BehaviorSubject.create()
    private val estimatedPriceOutput: BehaviorSubject<String> = BehaviorSubject.create()
    private val sharesLabelOutput: BehaviorSubject<Text> = BehaviorSubject.create()
    private val termsAndConditionsOutput: BehaviorSubject<Optional<Text>> = BehaviorSubject.create()

    /**
     * The three checkbox inputs start at false, so every required acknowledgement counts as
     * unchecked until the screen reports otherwise.
     */
    private val exchangeAcknowledgedInput: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)
    private val additionalWarningAcknowledgedInput: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)
    private val riskCheckedInput: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)
    private val costInfoClickedInput: PublishSubject<Unit> = PublishSubject.create()
    private val kidInfoClickedInput: PublishSubject<Unit> = PublishSubject.create()
    private val submitButtonClickedInput: PublishSubject<Unit> = PublishSubject.create()
    private val showBiometricsDialogInput: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Seeded with Idle so the submit-enabled combineLatest and the withLatestFrom gate have a
     * value before any order is sent.
     */
    private var orderRequestState = BehaviorSubject.createDefault<RequestState>(RequestState.Idle)

    override fun getStockName(): Observable<String> = tradeManager.stockName()
    override fun getMarketPrice(): Observable<String> = marketPriceOutput
    override fun getExpiry(): Observable<OrderExpiry> = tradeManager.expiry()
    override fun getUpdateIndicatorTick(): Observable<PriceChangeIndicator> = tradeManager.tickerIndicatorUpdate()
    override fun getEstimatedPrice(): Observable<String> = estimatedPriceOutput
    override fun getShowNextScreen(): Observable<Pair<OrderMode, OrderType>> = showNextScreenOutput
    override fun getShowSubmitOrderError(): Observable<OrderErrorUiModel> = showSubmitOrderErrorOutput
    override fun getShowLoading(): Observable<Boolean> = showLoadingOutput
    /**
     * The cost transparency URL is read at click time. switchMapSingle drops a pending read if
     * another click arrives first.
     */
    override fun getShowCostInfoScreen(): Observable<String> = costInfoClickedInput.switchMapSingle {
        Single.fromCallable {
            tradeManager.costTransparencyUrl
        }
    }
    /**
     * Emits only when kidUrl holds a value. Each new click replaces the previous inner
     * subscription.
     */
    override fun getShowKidInfoScreen(): Observable<String> = kidInfoClickedInput.switchMap {
        tradeManager.kidUrl().filterSome()
    }

    override fun isSubmitButtonEnabled(): Observable<Boolean> = isSubmitButtonEnabledOutput
    override fun getOrderMode(): Observable<OrderMode> = tradeManager.orderMode()
    override fun getOrderType(): Observable<OrderType> = tradeManager.orderType()
    override fun getShowKidEntry(): Observable<Boolean> = tradeManager.kidRequired()
    override fun getShowExpiryEntry(): Observable<Boolean> = showExpiryOutput
    override fun getShowBiometricsDialog(): Observable<Unit> = showBiometricsDialogInput
    override fun getShowMarketPriceIndicationText(): Observable<Boolean> = tradeManager.orderMode().map {
        it == OrderMode.MarketOrder
    }
    override fun getShowRiskWarning(): Observable<TradeReviewViewModelContract.RiskWarning> = instrumentSuitabilityWarningOutput
    override fun getShowExchangeAcknowledgement(): Observable<Optional<String>> = showExchangeAcknowledgementOutput

    override fun getSharesLabel(): Observable<Text> = sharesLabelOutput
    override fun getTermsAndConditions(): Observable<Optional<Text>> = termsAndConditionsOutput
    override fun getShowAdditionalWarning(): Observable<Optional<String>> = showAdditionalWarningOutput

    override fun getExchangeName(): Observable<String> = homeExchangeObservable.map { it.exchange.name }
    override fun getFractionSellType(): Observable<TradeReviewViewModelContract.SellType> = fractionSellTypeOutput
    override fun isFractionSellOnly(): Observable<Boolean> = tradeManager.isFractionSellOnly()

    init {
        // For any order type other than Buy the list is empty, so risk warnings never block sells
        // and no risk warning is emitted for them.
        val warningsToShow: Observable<List<InstrumentSuitabilityWarning>> = tradeManager.orderType().switchMap {
            if (it == OrderType.Buy) {
                tradeManager.warningsToShow()
            } else {
                Observable.just(listOf())
            }
        }.replayingShare()

        // Only the TDG exchange requires an acknowledgement from the user.
        val exchangeAcknowledgementRequired = homeExchangeObservable.map {
            // The comparison is exact and case-sensitive against the exchangeId field.
            it.exchangeId == "TDG"
        }.replayingShare()
        val exchangeAcknowledgementValid = Observable.combineLatest(
            exchangeAcknowledgementRequired, exchangeAcknowledgedInput
        ) { required, isAcknowledged ->
            !required || isAcknowledged
        }

        // Some instruments return an additional warning message, and require an acknowledgement.
        val additionalWarning = BehaviorSubject.create<Optional<String>>()
        bind(tradeManager.additionalWarning().map {
            // Converts the koptional value to java.util.Optional so the output type matches the
            // contract and presence can be tested with isPresent.
            Optional.ofNullable(it.toNullable())
        }, additionalWarning)
        val additionalWarningRequired = additionalWarning.map { it.isPresent }
        // The checkbox only matters while a warning is present. An empty Optional makes this valid
        // even while additionalWarningAcknowledgedInput is false.
        val additionalWarningValid = Observable.combineLatest(
            additionalWarningRequired, additionalWarningAcknowledgedInput
        ) { required, isAcknowledged ->
            !required || isAcknowledged
        }
        bind(additionalWarning, showAdditionalWarningOutput)

        // Some instruments return a risk warning we need to show the user, and require confirmation before buying.
        val warningValid = Observable.combineLatest(
            warningsToShow, riskCheckedInput
        ) { warnings, checkboxChecked ->
            warnings.isEmpty() || checkboxChecked
        }

        // The three lambda parameters are, in order, the risk-warning result, the
        // exchange-acknowledgement result and the additional-warning result. For example, warnings
        // [TargetMarket] with the risk box unchecked gives false for the first, so the state is
        // Invalid regardless of the others.
        val validationState = Observable.combineLatest(
            warningValid, exchangeAcknowledgementValid, additionalWarningValid
        ) { warnings, isTDG, hasAcknowledged ->
            if (warnings && isTDG && hasAcknowledged) {
                TradeReviewViewModelContract.TradeReviewValidationState.Valid
            } else {
                TradeReviewViewModelContract.TradeReviewValidationState.Invalid
            }
        }.distinctUntilChanged().replayingShare()

        // withLatestFrom drops clicks made before validationState, warningsToShow and
        // orderRequestState have each emitted. It also re-checks validity and the Executing state
        // at click time, so a click that slips past a disabled button still cannot submit twice.
        observe(
            submitButtonClickedInput.withLatestFrom(validationState, warningsToShow, orderRequestState) { _, isValid, warnings, requestState ->
                warnings to (requestState != RequestState.Executing && isValid == TradeReviewViewModelContract.TradeReviewValidationState.Valid)
            }.filter {
                it.second
            }.map {
                // Only the warning list passes on, so submitOrder receives the warnings the user
                // acknowledged.
                it.first
            }
        ) {
            makeRequest(it)
        }

        // Empty lists are filtered out, so when there are no warnings this output emits nothing
        // rather than a "no warning" value.
        val riskWarning: Observable<TradeReviewViewModelContract.RiskWarning> = warningsToShow
            .filter { it.isNotEmpty() }
            .map { warnings ->
                if (warnings.contains(InstrumentSuitabilityWarning.TargetMarket) &&
                    warnings.contains(InstrumentSuitabilityWarning.UserExperience)
                ) {
                    // Both flags take precedence over either one alone. For example,
                    // [UserExperience, TargetMarket] maps here, while a list containing neither
                    // maps to Unknown.
                    TradeReviewViewModelContract.RiskWarning.UserExperienceAndTargetMarket
                } else if (warnings.contains(InstrumentSuitabilityWarning.TargetMarket)) {
                    TradeReviewViewModelContract.RiskWarning.TargetMarket
                } else if (warnings.contains(InstrumentSuitabilityWarning.UserExperience)) {
                    TradeReviewViewModelContract.RiskWarning.UserExperience
                } else {
                    TradeReviewViewModelContract.RiskWarning.Unknown
                }
            }
        bind(riskWarning, instrumentSuitabilityWarningOutput)

        // Driven by the required flag, with the exchange read via withLatestFrom. Both come from
        // the same replayed exchange stream, so the name shown is the one that was tested.
        bind(exchangeAcknowledgementRequired.withLatestFrom(homeExchangeObservable) { isTDG, exchange ->
            if (isTDG) Optional.of(exchange.exchange.name) else Optional.empty()
        }, showExchangeAcknowledgementOutput)

        bind(
            Observable.combineLatest(
                tradeManager.applicableFraction(), tradeManager.isFractionSellOnly()
            ) { amount, isFractionalOnly ->
                when {
                    // isFractionSellOnly is checked first, so OnlyFraction wins even when the
                    // amount also has fractions.
                    isFractionalOnly -> TradeReviewViewModelContract.SellType.OnlyFraction
                    amount.hasFractions() -> TradeReviewViewModelContract.SellType.WithFraction
                    else -> TradeReviewViewModelContract.SellType.NoFraction
                }
            }, fractionSellTypeOutput
        )

        bind(
            tradeManager.orderMode().map { mode ->
                when (mode) {
                    // Market orders have no expiry to show. Limit and stop orders do, and the
                    // exhaustive when forces a decision for any new OrderMode.
                    OrderMode.MarketOrder -> false
                    OrderMode.LimitOrder,
                    OrderMode.StopOrder -> true
                }
            }, showExpiryOutput
        )

        // After Success the button stays disabled, because only Idle and OrderError count as
        // enabling states. It also needs the market to be open and the validation state to be
        // Valid.
        bind(
            Observable.combineLatest(
                orderRequestState.map { it is RequestState.OrderError || it == RequestState.Idle }, tradeManager.isMarketOpen(), validationState.map { it == TradeReviewViewModelContract.TradeReviewValidationState.Valid }
            ) { isEnabledState, isMarketOpen, isValid -> isEnabledState && isMarketOpen && isValid }, isSubmitButtonEnabledOutput
        )

        bind(
            orderRequestState.ofType(RequestState.Success::class.java).withLatestFrom(tradeManager.orderMode(), tradeManager.orderType()) { _, type, action ->
                type to action
            }, showNextScreenOutput
        )

        bind(
            orderRequestState.ofType(RequestState.OrderError::class.java).map { orderActionErrorTypeMapper.mapToOrderErrorUiModel(it.failure) },
            showSubmitOrderErrorOutput
        )

        // distinctUntilChanged emits true once on Executing and false once on leaving it. Two
        // OrderError states in a row do not re-emit false.
        bind(orderRequestState.map { it == RequestState.Executing }.distinctUntilChanged(), showLoadingOutput)

        bind(tradeManager.marketPrice()
            .map { priceFormatter.invoke(it) }, marketPriceOutput)

        bind(tradeManager.estimatedPrice()
            .map { optionalPrice ->
                when (optionalPrice) {
                    is None -> "—"
                    is Some -> priceFormatter.invoke(optionalPrice.value)
                }
            }, estimatedPriceOutput)

        bind(tradeManager.instrumentType().map {
            when (it) {
                // Crypto instruments use the assets label, and every other instrument type uses
                // the quantity label.
                InstrumentType.CRYPTO ->
                    Text.string(R.string.trade_overview_assets_label)

                else ->
                    Text.string(R.string.trade_overview_qty_label)
            }
        }, sharesLabelOutput)

        bind(tradeManager.instrumentType().map {
            when (it) {
                // Only crypto instruments get extra terms and conditions text. Other types emit an
                // empty Optional so the screen can hide the entry.
                InstrumentType.CRYPTO -> Optional.of(Text.string(R.string.order_overview_crypto_tacs))
                else -> Optional.empty()
            }
        }, termsAndConditionsOutput)
    }

    /**
     * Lazy so the DecimalFormat is built on the first getShares subscription. It uses the default
     * locale, so separators vary. For example, 1.23456 rounds HALF_UP to four fraction digits as
     * 1.2346, and 2.0 prints as 2 because minimumFractionDigits is 0.
     */
    private val decimalFormatter by lazy {
        DecimalFormat().apply {
            minimumIntegerDigits = 1
            minimumFractionDigits = 0
            maximumFractionDigits = 4
            roundingMode = RoundingMode.HALF_UP
        }
    }

    override fun getShares(): Observable<String> = tradeManager.fractionalShares()
            .map { decimalFormatter.format(it) }

    /**
     * Each call binds a new submission stream into orderRequestState. startWithItem makes
     * Executing visible before the result arrives, and a thrown error becomes OrderError with the
     * general fallback error instead of terminating the state stream.
     */
    private fun makeRequest(listOfWarnings: List<InstrumentSuitabilityWarning>) {
        bind(
            tradeManager.submitOrder(listOfWarnings)
                .map {
                    // Only OrderFailure is treated as an error. Any other OrderResult counts as
                    // Success.
                    when (it) {
                        is OrderResult.OrderFailure -> RequestState.OrderError(it.error)
                        else -> RequestState.Success
                    }
                }.startWithItem(RequestState.Executing)
                .onErrorReturnItem(RequestState.OrderError(unknownError())),
            orderRequestState
        )
    }

    // Fallback error used when submitting the order fails with an exception.
    private fun unknownError(): OrderAction.ErrorType.General = OrderAction.ErrorType.General(null)

    /**
     * When biometrics are required, only the dialog is requested here. The order is then sent from
     * biometricSuccess, and that path does not fire the OrderConfirmed tracking event.
     */
    override fun buttonSubmitClicked() {
        if (shouldPromptForBiometricsUseCase()) {
            showBiometricsDialogInput.onNext(Unit)
        } else {
            trackClickEventUseCase(TrackingClickEvent.OrderConfirmed)
            submitButtonClickedInput.onNext(Unit)
        }
    }

    override fun costInfoClicked() {
        costInfoClickedInput.onNext(Unit)
    }

    /**
     * Feeds the risk checkbox into warningValid. It has an effect only while warningsToShow is
     * non-empty.
     */
    override fun riskChecked(isChecked: Boolean) {
        riskCheckedInput.onNext(isChecked)
    }

    /**
     * Pushes straight into the submit stream, so the same validation and Executing checks apply as
     * for a direct click.
     */
    override fun biometricSuccess() {
        submitButtonClickedInput.onNext(Unit)
    }

    override fun kidInfoClicked() {
        kidInfoClickedInput.onNext(Unit)
    }

    /**
     * Counts only when the home exchange id is TDG. Otherwise exchangeAcknowledgementValid is
     * already true.
     */
    override fun exchangeAcknowledged(isChecked: Boolean) {
        exchangeAcknowledgedInput.onNext(isChecked)
    }

    /**
     * Counts only while tradeManager reports an additional warning.
     */
    override fun additionalWarningAcknowledged(isChecked: Boolean) {
        additionalWarningAcknowledgedInput.onNext(isChecked)
    }
}
