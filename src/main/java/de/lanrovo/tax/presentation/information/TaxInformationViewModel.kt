/*
 * Edits one residency's tax id and removes the residency through the repository. State lives in a
 * BehaviorSubject, and removal is reported once on a PublishSubject. start must come before onSave
 * or onRemove, because both read the lateinit args, and busy blocks overlapping requests from
 * either.
 */
package de.lanrovo.tax.presentation.information

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.repository.user.TaxResidenciesRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * One tax residency: its tax id can be set or changed, and the residency removed.
 */
class TaxInformationViewModel @Inject constructor(
    private val taxResidenciesRepository: TaxResidenciesRepository,
) : BaseViewModel() {

    data class UiModel(val tin: String = "", val saved: Boolean = false, val busy: Boolean = false, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())
    private val removedSubject = PublishSubject.create<Consumable<Unit>>()
    private lateinit var args: TaxInformationArgs

    val uiModel: Observable<UiModel> = state
    val removed: Observable<Consumable<Unit>> = removedSubject

    fun start(args: TaxInformationArgs) {
        // A retained view model keeps its first args and state, so a recreated node that calls
        // start again does not reset the field.
        if (::args.isInitialized) return
        this.args = args
        state.onNext(UiModel(tin = args.tin.orEmpty()))
    }

    fun onTinChanged(tin: String) = state.onNext(state.value!!.copy(tin = tin.trim(), saved = false, failed = false))

    fun onSave() {
        val now = state.value!!
        if (now.tin.isBlank() || now.busy) return
        state.onNext(now.copy(busy = true))
        // saved is set only if the field still holds the tax id that was sent; typing during the
        // request leaves saved false.
        taxResidenciesRepository.addTaxResidencies(now.tin, args.region)
            .observe({ state.value!!.let { state.onNext(it.copy(busy = false, saved = it.tin == now.tin)) } }, { state.onNext(state.value!!.copy(busy = false, failed = true)) })
    }

    fun onRemove() {
        val now = state.value!!
        if (now.busy) return
        state.onNext(now.copy(busy = true))
        // On success busy stays set, and only the removed event follows.
        taxResidenciesRepository.deleteTaxResidencies(args.region)
            .observe({ removedSubject.onNext(Consumable(Unit)) }, { state.onNext(state.value!!.copy(busy = false, failed = true)) })
    }
}
