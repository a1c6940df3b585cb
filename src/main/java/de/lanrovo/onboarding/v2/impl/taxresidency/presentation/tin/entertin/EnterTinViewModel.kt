/*
 * Holds the typed tax id and the save progress in a BehaviorSubject. On save, it deletes the
 * previous region's residency when the region changed, then adds the new one. The resulting list
 * is emitted on the saved stream; a failure sets failed instead.
 */
package de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin.entertin

import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.interactor.registration.taxresedencies.AddTaxResidencyUseCase
import de.lanrovo.domain.interactor.registration.taxresedencies.DeleteTaxResidency
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The tax id for a tax residency of the registration. A residency in another country replaces the
 * previous one; a skippable tax id may be left out.
 */
class EnterTinViewModel @Inject constructor(
    private val addTaxResidencyUseCase: AddTaxResidencyUseCase,
    private val deleteTaxResidency: DeleteTaxResidency,
) : BaseViewModel() {

    data class UiModel(val tin: String = "", val saving: Boolean = false, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())
    private val savedSubject = PublishSubject.create<Consumable<List<TaxResidency>>>()

    val uiModel: Observable<UiModel> = state
    val saved: Observable<Consumable<List<TaxResidency>>> = savedSubject

    /**
     * The id is trimmed on each change, so text made only of spaces counts as blank; typing also
     * clears an earlier failure.
     */
    fun onTinChanged(tin: String) = state.onNext(state.value!!.copy(tin = tin.trim(), failed = false))

    /**
     * Saves the residency with the tax id typed, or without one when [withoutTin].
     */
    fun onSave(args: EnterTinArgs, withoutTin: Boolean = false) {
        // Read once, so the id sent is the one present when save was tapped.
        val now = state.value!!
        // Ignores a save while one runs, a save with a blank id, and a skip for args that are not
        // skippable.
        if (now.saving || (!withoutTin && now.tin.isBlank()) || (withoutTin && !args.skippable)) return
        state.onNext(now.copy(saving = true))
        // Example: previous region X with new region Y deletes X and then adds Y. If both are X,
        // nothing is deleted and X is added, with the id or with null when skipped.
        val previous = args.previousRegion?.takeIf { it != args.newRegion }
        (previous?.let { deleteTaxResidency(it) } ?: Completable.complete())
            .andThen(addTaxResidencyUseCase(now.tin.takeUnless { withoutTin }, args.newRegion))
            .observe(
                { state.onNext(state.value!!.copy(saving = false)); savedSubject.onNext(Consumable(it)) },
                { state.onNext(state.value!!.copy(saving = false, failed = true)) },
            )
    }
}
