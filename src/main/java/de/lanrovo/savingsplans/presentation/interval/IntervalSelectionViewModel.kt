/*
 * Supplies the streams for the interval-choice screen. It reads the available and selected
 * intervals from SavingsPlanManager and turns each available interval into an IntervalViewState
 * through IntervalViewStateMapper. It also derives whether the next button is enabled. Taps go
 * back through intervalSelected into the manager, and the view model keeps no selection of its
 * own.
 */
package de.lanrovo.savingsplans.presentation.interval

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import de.lanrovo.common.feature.savingsplan.api.SavingsPlanModel
import de.lanrovo.savingsplans.presentation.SavingsPlanManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject

class IntervalSelectionViewModel @Inject constructor(
    private val savingsPlanManager: SavingsPlanManager,
    internal val viewStateMapper: IntervalViewStateMapper
) : ViewModel(),
    IntervalSelectionViewModelContract,
    IntervalSelectionViewModelContract.Input,
    IntervalSelectionViewModelContract.Output {

    override fun getInput(): IntervalSelectionViewModelContract.Input = this
    override fun getOutput(): IntervalSelectionViewModelContract.Output = this

    /**
     * Wrapped in Optional and seeded with None so getIntervals can emit before any choice exists.
     * It is lazy, so both getters reuse one chain.
     */
    internal val selectedInterval: Observable<Optional<SavingsPlanModel.Interval>> by lazy {
        savingsPlanManager.output.selectedInterval
            .map { it.toOptional() }
            .startWithItem(None)
    }

    /**
     * Starts with two false values, this seed and then the upstream None, and turns true once a
     * selection arrives.
     */
    override fun getNextButtonActive(): Observable<Boolean> = run {
        selectedInterval
            .map { it is Some }
            .startWithItem(false)
    }

    internal val availableIntervals: Observable<List<SavingsPlanModel.Interval>> =
        savingsPlanManager.output.availableIntervals

    /**
     * Rebuilds the whole list whenever either source changes, and emits nothing until
     * availableIntervals has emitted once.
     */
    override fun getIntervals(): Observable<List<IntervalViewState>> = run {
        Observable.combineLatest(
            availableIntervals,
            selectedInterval,
            BiFunction { results: List<SavingsPlanModel.Interval>, selectedType: Optional<SavingsPlanModel.Interval> ->
                results.map { intervalType ->
                    viewStateMapper.intervalViewState(selectedType, intervalType)
                }
            }
        )
    }

    override fun intervalSelected(intervalType: SavingsPlanModel.Interval) {
        savingsPlanManager.input.setInterval(intervalType)
    }
}
