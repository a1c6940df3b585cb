/*
 * Loads the tax residencies into a BehaviorSubject, mapping each one through
 * TaxItemAvailability.build with its tax id and region.
 */
package de.lanrovo.tax.presentation.entry

import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.repository.user.TaxResidenciesRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The customer's tax residencies, each with its tax id or the request to add one.
 */
class EntryViewModel @Inject constructor(
    private val taxResidenciesRepository: TaxResidenciesRepository,
) : BaseViewModel() {

    data class UiModel(val items: List<TaxItemAvailability>? = null, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())

    val uiModel: Observable<UiModel> = state

    fun load() {
        // A success replaces the whole model and clears failed. An error keeps the last items, so
        // a failed first load gives items null with failed true.
        taxResidenciesRepository.getTaxResidencies().observe(
            { residencies -> state.onNext(UiModel(residencies.map { TaxItemAvailability.build(it.tin, it.region) })) },
            { state.onNext(UiModel(state.value!!.items, failed = true)) },
        )
    }
}
