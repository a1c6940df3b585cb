/*
 * Drives the savings plan review screen by turning plan details from the savings plan manager into
 * display strings and by handling the user's risk checkbox, cost info and submit actions. Each
 * view input pushes a value into a private subject, and each output is a stream built from those
 * subjects and the manager's output. A submit click passes a biometrics check, goes through one
 * shared creation stream and is split into a success stream and an error stream. The
 * isExecutingTrade flag is set while creation runs and, together with risk validation, decides
 * whether the button is enabled.
 */
package de.lanrovo.savingsplans.presentation.review

import android.content.res.Resources
import com.gojuno.koptional.None
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.InstrumentSuitabilityWarning
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import de.lanrovo.common.tooling.rx.flatMapFirst
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.biometrics.ShouldPromptForBiometricsUseCase
import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.coreandroid.orderresult.OrderActionErrorTypeMapper
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel
import de.lanrovo.coreandroid.orderresult.OrderResult
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.savingsplans.R
import de.lanrovo.savingsplans.presentation.SavingsPlanManager
import de.lanrovo.savingsplans.presentation.review.ReviewViewModelContract.RiskWarning
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * Gets its data from [SavingsPlanManager.Output]
 */
class ReviewViewModel @Inject constructor(
    private val savingsPlanManager: SavingsPlanManager,
    private val resources: Resources,
    private val shouldPromptForBiometricsUseCase: ShouldPromptForBiometricsUseCase,
    private val dateFormatter: DateFormatter,
    jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : BaseViewModel(), ReviewViewModelContract, ReviewViewModelContract.Output, ReviewViewModelContract.Input {

    /**
     * The view model acts as both its own input and its own output, so the view talks to a single
     * object.
     */
    override fun getInput(): ReviewViewModelContract.Input = this
    override fun getOutput(): ReviewViewModelContract.Output = this

    private val orderActionErrorTypeMapper = OrderActionErrorTypeMapper()

    private val submitButtonClickedSubject: PublishSubject<None> = PublishSubject.create()
    /**
     * Starting at false lets riskValidatedObservable emit before the user touches the checkbox,
     * because combineLatest needs a value from every source first.
     */
    private val riskCheckedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val costInfoClickedSubject: PublishSubject<None> = PublishSubject.create()
    private val showBiometricsDialogSubject: PublishSubject<None> = PublishSubject.create()
    private val termsAndConditionsLinkOutput: BehaviorSubject<Text> = BehaviorSubject.create()

    /**
     * This is set to true when creation is subscribed and reset only on failure or error, so after
     * a success the button stays disabled.
     */
    private val isExecutingTrade: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Amounts show whole euros only, since getAmount also drops any fraction through toLong before
     * formatting.
     */
    private val amountFormatter = SimpleNumberFormatter(Decimals.Fixed(0), suffix = Suffix.Euro)

    /**
     * This is read for the first time when riskValidatedObservable is built during construction.
     */
    private val warningsObservable: Observable<List<InstrumentSuitabilityWarning>> by lazy {
        savingsPlanManager.output.warningsToShow
    }

    /**
     * Submission is allowed when there are no warnings or the box is ticked. For example,
     * [TargetMarket] with the box unticked gives false, and an empty list gives true either way.
     */
    private val riskValidatedObservable: Observable<Boolean> =
        Observable.combineLatest(
            warningsObservable,
            riskCheckedSubject,
            BiFunction { warningsList, riskChecked -> warningsList.isEmpty() || riskChecked == true }
        )

    /**
     * share lets the success and error streams use one upstream subscription. Without it, each
     * click would start a separate createSavingsPlan call for each subscriber.
     */
    private val submitObservable: Observable<OrderResult> = submitButtonClickedSubject.flatMapFirst {
        savingsPlanManager.createSavingsPlan()
            .doOnSubscribe { isExecutingTrade.onNext(true) }
            .doOnNext {
                // Only failures re-enable the button. A success keeps it disabled while the next
                // screen opens.
                if (it is OrderResult.OrderFailure) {
                    isExecutingTrade.onNext(false)
                }
            }
            .doOnError { isExecutingTrade.onNext(false) }
    }.share()

    override fun getInstrumentName(): Observable<String> =
        savingsPlanManager.output.instrumentName

    override fun getAmount(): Observable<String> =
        savingsPlanManager.output.enteredAmount.map { amountFormatter.format(it.toLong().toBigDecimal()) }

    override fun getInterval(): Observable<String> =
        savingsPlanManager.output.selectedInterval.map { titleFor(it.interval) }

    override fun getFirstExecution(): Observable<String> =
        savingsPlanManager.output.selectedStartDate.map {
            // The result is an empty string when the start date has no next execution date.
            it.nextExecutionDate?.date?.let { date -> dateFormatter.formatShortDate(date) } ?: ""
        }

    override fun getRiskWarning(): Observable<RiskWarning> =
        warningsObservable.map { mapWarning(it) }

    override fun getShowCostInfoScreen(): Observable<String> =
        costInfoClickedSubject.switchMapSingle {
            Single.fromCallable {
                savingsPlanManager.output.costTransparencyUrl
            }
        }

    override fun getKidUrl(): Observable<String> =
        savingsPlanManager.output.kidUrl

    override fun getShowBiometrics(): Observable<None> =
        showBiometricsDialogSubject

    override fun getShowNextScreen(): Observable<None> =
        submitObservable.ofType<OrderResult.OrderSuccess>()
            .map { None }

    override fun getShowCreationError(): Observable<OrderErrorUiModel> =
        submitObservable.ofType<OrderResult.OrderFailure>()
            .map { orderActionErrorTypeMapper.mapToOrderErrorUiModel(it.error) }

    /**
     * combineLatest emits nothing until kidRequired has emitted at least once, even though its
     * value does not affect the result.
     */
    override fun getButtonEnabled(): Observable<Boolean> = Observable.combineLatest(
        isExecutingTrade,
        savingsPlanManager.output.kidRequired,
        riskValidatedObservable,
        Function3 { isExecutingTrade: Boolean, _: Boolean, riskValidated: Boolean ->
            !isExecutingTrade && riskValidated
        }
    )

    override fun getShowEditButton(): Observable<Boolean> =
        // isEditing is read once per call. Later changes are not emitted.
        Observable.just(savingsPlanManager.output.isEditing)

    override fun getTermsAndConditionsLink(): Observable<Text> = termsAndConditionsLinkOutput

    init {
        // Users in the FR region get their own terms URL. The BehaviorSubject replays the latest
        // link to any view that subscribes later.
        jurisdictionGetterUseCase.jurisdiction().map {
            if (it.region == Region.FR) {
                Text.string(R.string.savings_plans_tos_url_fr)
            } else {
                Text.string(R.string.savings_plans_tos_url)
            }
        }.bind(termsAndConditionsLinkOutput)
    }

    override fun riskChecked(isChecked: Boolean) {
        riskCheckedSubject.onNext(isChecked)
    }

    override fun costInfoClicked() {
        costInfoClickedSubject.onNext(None)
    }

    override fun buttonSubmitClicked() {
        // A second tap is ignored while a creation call is running.
        if (isExecutingTrade.value == true)
            return

        // When biometrics are required, submission waits until biometricSuccess is called.
        if (shouldPromptForBiometricsUseCase()) {
            showBiometricsDialogSubject.onNext(None)
        } else {
            submitButtonClickedSubject.onNext(None)
        }
    }

    /**
     * This path submits directly and does not check isExecutingTrade again.
     */
    override fun biometricSuccess() {
        submitButtonClickedSubject.onNext(None)
    }

    /**
     * The when is an expression over an enum, so it must be exhaustive, and adding an interval
     * type will not compile until a title is mapped here.
     */
    private fun titleFor(type: SavingPlan.IntervalType): String {
        return resources.getString(
            when (type) {
                SavingPlan.IntervalType.EVERY_SECOND_WEEK -> R.string.savings_plans_interval_second_week_title
                SavingPlan.IntervalType.MONTHLY -> R.string.savings_plans_interval_monthly_title
                SavingPlan.IntervalType.QUARTERLY -> R.string.savings_plans_interval_quarterly_title
                SavingPlan.IntervalType.WEEKLY -> R.string.savings_plans_interval_weekly_title
                SavingPlan.IntervalType.TWO_PER_MONTH -> R.string.savings_plans_interval_twice_month_title
            }
        )
    }

    private fun mapWarning(listOfWarnings: List<InstrumentSuitabilityWarning>): RiskWarning {
        // The combined case is checked first so that it wins over either single warning. For
        // example, [UserExperience] gives UserExperience, and a list with neither warning gives
        // Unknown.
        return if (listOfWarnings.contains(InstrumentSuitabilityWarning.TargetMarket) && listOfWarnings.contains(InstrumentSuitabilityWarning.UserExperience)) {
            RiskWarning.UserExperienceAndTargetMarket
        } else if (listOfWarnings.contains(InstrumentSuitabilityWarning.TargetMarket)) {
            RiskWarning.TargetMarket
        } else if (listOfWarnings.contains(InstrumentSuitabilityWarning.UserExperience)) {
            RiskWarning.UserExperience
        } else {
            RiskWarning.Unknown
        }
    }
}
