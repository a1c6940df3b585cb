/*
 * Offers the start dates held by the shared savings plan manager as list rows, and tracks whether
 * the next button is enabled. Both outputs are built from the manager's selected date, which is
 * wrapped as an optional and starts as None. The user's pick goes only into the manager's input,
 * so rows and button change only when the manager's selectedStartDate stream emits.
 */
package de.lanrovo.savingsplans.presentation.startdate

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional

import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import de.lanrovo.savingsplans.presentation.SavingsPlanManager

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

import javax.inject.Inject

class StartDateSelectionViewModel @Inject constructor(
    private val savingsPlanManager: SavingsPlanManager,
    private val viewStateMapper: StartDateViewStateMapper
) : ViewModel(), StartDateSelectionViewModelContract, StartDateSelectionViewModelContract.Input, StartDateSelectionViewModelContract.Output {

    override fun getInput(): StartDateSelectionViewModelContract.Input = this
    override fun getOutput(): StartDateSelectionViewModelContract.Output = this

    private val nextButtonActive: Observable<Boolean>
    private val startDates: Observable<List<StartDateViewState>>

    override fun getNextButtonActive() = nextButtonActive
    override fun getStartDates() = startDates

    private val startDateParams by lazy {
        savingsPlanManager.output.availableStartDates
    }

    private val selectedStartDate by lazy {
        // Starting with None lets the next button start disabled and lets combineLatest emit rows
        // before any date is chosen.
        savingsPlanManager.output.selectedStartDate.map {
            it.toOptional()
        }.startWithItem(None)
    }

    init {
        nextButtonActive = selectedStartDate.map { it is Some }

        // Re-maps the whole list on each emission of either stream, so a new selection re-marks
        // every row.
        startDates = Observable.combineLatest(
            startDateParams,
            selectedStartDate,
            BiFunction { results, selectedType ->
                results.map { viewStateMapper.startDateViewState(it, selectedType) }
            })
    }

    override fun startDateSelected(startDate: SavingPlan.StartDate) {
        savingsPlanManager.input.setStartingDate(startDate)
    }
}
