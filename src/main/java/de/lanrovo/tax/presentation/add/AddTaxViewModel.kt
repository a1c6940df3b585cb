/*
 * Holds the tax id input in a BehaviorSubject and reports outcomes as one-shot events on a
 * PublishSubject. start seeds the field from an edit's old tax id, and onTinChanged updates it.
 * onSave sends the tax id and region to the repository; it emits AddTaxIdConfirmedEvent on success
 * and sets failed on error. onNoTin and onClose emit their events at once.
 */
package de.lanrovo.tax.presentation.add

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.repository.user.TaxResidenciesRepository
import de.lanrovo.tax.presentation.add.AddTaxContract.AddTaxEvent
import de.lanrovo.tax.presentation.confirmation.TaxChangeConfirmationType
import de.lanrovo.tax.presentation.information.AffectedTaxResidency
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The tax id of a tax residency, added or changed. Without a tax id the residency is still added;
 * that change then waits for the customer's confirmation.
 */
class AddTaxViewModel @Inject constructor(
    private val taxResidenciesRepository: TaxResidenciesRepository,
) : BaseViewModel() {

    data class UiModel(val tin: String = "", val saving: Boolean = false, val failed: Boolean = false) {
        val canSave: Boolean get() = tin.isNotBlank() && !saving
    }

    private val state = BehaviorSubject.createDefault(UiModel())
    private val eventSubject = PublishSubject.create<Consumable<AddTaxEvent>>()

    val uiModel: Observable<UiModel> = state
    val event: Observable<Consumable<AddTaxEvent>> = eventSubject

    fun start(args: AddTaxArgs) {
        // Seeds the field only while the state is still the default, so starting again on a
        // retained view model keeps what the customer typed. An Edit with a null oldTin leaves the
        // field empty.
        if (args is AddTaxArgs.Edit && state.value == UiModel()) state.onNext(UiModel(tin = args.oldTin.orEmpty()))
    }

    /**
     * Trims the input and clears an earlier failure as soon as the customer types again.
     */
    fun onTinChanged(tin: String) = state.onNext(state.value!!.copy(tin = tin.trim(), failed = false))

    fun onSave(args: AddTaxArgs) {
        val now = state.value!!
        // This also stops a second tap while a save is running, because saving makes canSave
        // false.
        if (!now.canSave) return
        state.onNext(now.copy(saving = true))
        taxResidenciesRepository.addTaxResidencies(now.tin, args.region).observe(
            {
                state.onNext(state.value!!.copy(saving = false))
                // Uses now.tin, the value captured when saving began, so text typed during the
                // request does not change the confirmed tax id.
                eventSubject.onNext(Consumable(AddTaxEvent.AddTaxIdConfirmedEvent(now.tin, args.region)))
            },
            { state.onNext(state.value!!.copy(saving = false, failed = true)) },
        )
    }

    fun onNoTin(args: AddTaxArgs) = eventSubject.onNext(Consumable(AddTaxEvent.AddTaxCancelledEvent(confirmation(args))))

    fun onClose() = eventSubject.onNext(Consumable(AddTaxEvent.AddTaxFinishedEvent))

    companion object {

        /**
         * The change a residency without a tax id makes, for the customer to confirm.
         */
        fun confirmation(args: AddTaxArgs): TaxChangeConfirmationType {
            val affected = AffectedTaxResidency(args.region, "")
            return when (args) {
                is AddTaxArgs.Add -> TaxChangeConfirmationType.Add(args.mainTaxResidency, affected, isBlocked = false, addTaxIDState = args.addTaxIDState)
                is AddTaxArgs.Edit -> TaxChangeConfirmationType.Edit(args.mainTaxResidency, affected, isBlocked = false, oldTin = args.oldTin)
            }
        }
    }
}
