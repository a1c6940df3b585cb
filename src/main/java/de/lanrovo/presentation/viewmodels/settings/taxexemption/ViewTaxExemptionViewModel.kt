/*
 * Loads a tax exemption order through the injected use case whenever a fetch is requested, and
 * keeps the latest successful order in a BehaviorSubject. From each cached order it derives a
 * formatted view state and whether the edit option is shown. Edit clicks are combined with the
 * cached order to start the change process, while info clicks are passed straight through to the
 * dialog output. Subscriptions added to the composite are disposed in onCleared.
 */
package de.lanrovo.presentation.viewmodels.settings.taxexemption

import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.settings.domain.ErrorCode
import de.lanrovo.common.feature.settings.domain.SettingsTaxExemptionOrder
import de.lanrovo.common.feature.settings.domain.SyncStatus
import de.lanrovo.common.feature.settings.domain.interactor.GetTaxExemptionUseCase
import de.lanrovo.common.tooling.rx.latestItemFrom
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.presentation.common.RxAction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class ViewTaxExemptionViewModel @Inject constructor(
    getTaxExemptionUseCase: GetTaxExemptionUseCase
) : ViewModel(), ViewTaxExemptionViewModelContract, ViewTaxExemptionViewModelContract.Input, ViewTaxExemptionViewModelContract.Output {

    /**
     * Holds the subscriptions made in init so that onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    override fun getInput(): ViewTaxExemptionViewModelContract.Input = this
    override fun getOutput(): ViewTaxExemptionViewModelContract.Output = this

    // subjects
    private val taxResultSubject: BehaviorSubject<SettingsTaxExemptionOrder> = BehaviorSubject.create()

    // inputs
    private val fetchTaxExemptionInput: PublishSubject<Unit> = PublishSubject.create()
    private val editOptionClickedInput: PublishSubject<Unit> = PublishSubject.create()
    private val infoTextClickedInput: PublishSubject<Unit> = PublishSubject.create()

    // outputs
    private val taxExemptionViewStateOutput: BehaviorSubject<TaxExemptionViewState> = BehaviorSubject.create()
    private val editOptionVisibleOutput: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * A PublishSubject replays nothing, so a start-change event reaches only observers subscribed
     * at the moment of the click.
     */
    private val startChangeProcessOutput: PublishSubject<SettingsTaxExemptionOrder> = PublishSubject.create()

    // helpers
    private val taxExemptionAction: RxAction<Unit, SettingsTaxExemptionOrder> =
        RxAction.create { getTaxExemptionUseCase() }

    /**
     * Every amount on this screen, including minimum, maximum, current and applied, is formatted
     * with zero decimal places and a Euro suffix.
     */
    private val formatter: SimpleNumberFormatter = SimpleNumberFormatter(
        decimals = Decimals.Fixed(0),
        suffix = Suffix.Euro
    )

    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }

    override fun fetchTaxExemption() = fetchTaxExemptionInput.onNext(Unit)
    override fun editOptionClicked() = editOptionClickedInput.onNext(Unit)
    override fun infoTextClicked() = infoTextClickedInput.onNext(Unit)

    override fun getTaxExemptionViewState(): Observable<TaxExemptionViewState> = taxExemptionViewStateOutput
    override fun getStartChangeProcess(): Observable<SettingsTaxExemptionOrder> = startChangeProcessOutput
    /**
     * The click input itself is the output, so each infoTextClicked call reaches dialog observers
     * unchanged.
     */
    override fun getShowInfoDialog(): Observable<Unit> = infoTextClickedInput
    override fun getShowEditOption(): Observable<Boolean> = editOptionVisibleOutput

    init {
        fetchTaxExemptionInput
            .subscribeBy(
                onError = Timber::e,
                onNext = taxExemptionAction::triggerExecution
            ).addTo(disposables)

        // Successful results are pushed into the BehaviorSubject, which replays the last order to
        // the map pipelines below and to latestItemFrom.
        taxExemptionAction.isSuccess()
            .subscribe(taxResultSubject)

        taxResultSubject
            .map(::isEditOptionVisible)
            .subscribeBy(
                onError = Timber::e,
                onNext = editOptionVisibleOutput::onNext
            ).addTo(disposables)

        taxResultSubject
            .map(::mapViewState)
            .subscribeBy(
                onError = Timber::e,
                onNext = taxExemptionViewStateOutput::onNext
            ).addTo(disposables)

        // Edit clicks draw their order from taxResultSubject, which only receives successful fetch
        // results, so the start-change output carries an order that was actually loaded.
        editOptionClickedInput.latestItemFrom(taxResultSubject)
            .subscribeBy(
                onError = Timber::e,
                onNext = startChangeProcessOutput::onNext
            ).addTo(disposables)
    }

    /**
     * Minimum and maximum are formatted here, while the displayed current value depends on the
     * sync status.
     */
    private fun mapViewState(exemptionOrder: SettingsTaxExemptionOrder): TaxExemptionViewState {
        val minimum = formatter.format(exemptionOrder.minimum)
        val maximum = formatter.format(exemptionOrder.maximum)

        return exemptionOrder.toViewState(minimum, maximum)
    }

    private fun SettingsTaxExemptionOrder.toViewState(min: String, max: String): TaxExemptionViewState {
        // Only a SYNCHRONIZED order shows current as its main value; PENDING, ERROR and null show
        // applied. For example, a PENDING order with current 800 and applied 1000 shows 1000 as
        // the main value, and 800 appears in the Pending status.
        val currentFormatted = if (syncStatus == SyncStatus.SYNCHRONIZED) {
            formatter.format(current)
        } else {
            formatter.format(applied)
        }

        return TaxExemptionViewState(currentFormatted, min, max, toStatusViewState())
    }

    private fun SettingsTaxExemptionOrder.toStatusViewState(): StatusViewState {
        return when (syncStatus) {
            // A missing error code is reported as UNKNOWN.
            SyncStatus.ERROR -> StatusViewState.Error(errorCode ?: ErrorCode.UNKNOWN)
            SyncStatus.PENDING -> StatusViewState.Pending(formatter.format(current))
            // A null status is treated the same as synchronised.
            SyncStatus.SYNCHRONIZED, null -> StatusViewState.Synchronised
        }
    }

    /**
     * The edit option is hidden while a change is pending or when the error code is UNKNOWN.
     * Because this checks the raw errorCode, an ERROR order with a null code still shows the edit
     * option, even though its status displays UNKNOWN.
     */
    private fun isEditOptionVisible(order: SettingsTaxExemptionOrder): Boolean {
        return order.syncStatus != SyncStatus.PENDING && order.errorCode != ErrorCode.UNKNOWN
    }
}
