/*
 * Exposes the savings plans, the order list, a savings plan description and a warning state as
 * observables for a screen. The init block subscribes to the repositories once, at construction,
 * and pushes each result into a BehaviorSubject, so a late subscriber gets the latest value at
 * once. Savings plans go through savingsPlansSubject, which drives three outputs: the cell list,
 * the description and, together with available cash, the warning state. onCleared disposes all of
 * these subscriptions.
 */
package de.lanrovo.presentation.viewmodels.orders.manager

import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.savingsplan.api.SavingsPlan
import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.profile.Cash
import de.lanrovo.domain.repository.instrument.OrderRepository
import de.lanrovo.presentation.viewmodels.orders.WarningMessageViewState
import de.lanrovo.presentation.viewmodels.orders.manager.OrderManagerViewModelContract.SavingsPlanCellType
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModel
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelContract
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.util.Optional
import javax.inject.Inject
import okhttp3.internal.toImmutableList
import timber.log.Timber

class OrderManagerViewModel @Inject constructor(
    savingsPlanRepository: SavingsPlanRepository,
    private val orderRepository: OrderRepository,
    private val savingsPlanViewModelProvider: SavingsPlanViewModelProvider,
    private val mapper: OrderManagerMapper,
    private val clock: Clock
) : ViewModel(), OrderManagerViewModelContract, OrderManagerViewModelContract.Output {

    override val output: OrderManagerViewModelContract.Output = this
    private val savingsPlanDescriptionOutput = BehaviorSubject.create<Optional<Text>>()
    private val orderListItemOutput = BehaviorSubject.create<List<OrdersListItem>>()

    private val savingsPlansSubject = BehaviorSubject.create<List<SavingsPlan>>()
    /**
     * Starts as None, so the warning output has a value before both cash and plans have arrived.
     */
    private val warningsStateSubject = BehaviorSubject.createDefault<WarningMessageViewState>(WarningMessageViewState.None)
    private val disposables = CompositeDisposable()

    /**
     * combineLatest emits only after both cash and plans have emitted once, then again whenever
     * either changes, always with the latest of each.
     */
    private val warningsState: Observable<WarningMessageViewState> by lazy {
        Observable.combineLatest(
            orderRepository.subscribeAvailableCash(),
            savingsPlansSubject,
            BiFunction { amounts: List<Cash>, plans: List<SavingsPlan> ->
                mapper.createWarningMessage(plans, amounts, clock)
            }
        )
    }

    /**
     * An error is only logged, and it ends that stream, so its subject keeps its last value from
     * then on.
     */
    init {
        savingsPlanRepository.subscribeSavingsPlans()
            .subscribeBy(
                onError = Timber::e,
                onNext = savingsPlansSubject::onNext
            )
            .addTo(disposables)

        warningsState
            .subscribeBy(
                onError = Timber::e,
                onNext = warningsStateSubject::onNext
            )
            .addTo(disposables)

        savingsPlansSubject
            .map(mapper::toSavingsPlanDescription)
            .subscribeBy(
                onError = Timber::e,
                onNext = savingsPlanDescriptionOutput::onNext
            )
            .addTo(disposables)

        orderRepository.subscribeOrdersOverview()
            .map(mapper::mapOrders)
            .subscribeBy(
                onError = Timber::e,
                onNext = orderListItemOutput::onNext
            )
            .addTo(disposables)
    }

    /**
     * The map runs separately for each subscriber, so the provider is called for every plan on
     * each emission to each subscriber.
     */
    override fun savingsPlans(): Observable<List<SavingsPlanCellType>> = savingsPlansSubject.map(::createCellsFor)

    private fun createCellsFor(plans: List<SavingsPlan>): List<SavingsPlanCellType> {
        // Plans are ordered by next execution date, earliest first, before the cells are built.
        val cells = plans
            .sortedBy { it.nextExecutionDate.date }
            .run {
                map { SavingsPlanCellType.SavingsPlan(it.id, createSavingsPlanViewModel(it)) }
                        .toMutableList<SavingsPlanCellType>()
                        .apply {
                            // The explanation cell follows the last plan that is due now or overdue
                            val lastPlainDayExecutionIndex = this@run.indexOfLast { it.daysTillExecution(clock) <= 0 }

                            // For example, sorted plans with daysTillExecution of -1, 0 and 3 give
                            // index 1, so the explanation is inserted at 2: plan, plan,
                            // explanation, plan. If no plan is due, or the list is empty, the
                            // index is -1 and no explanation cell is added.
                            if (lastPlainDayExecutionIndex != -1) add(lastPlainDayExecutionIndex + 1, SavingsPlanCellType.ExecutionExplanation) }
                        .toImmutableList()
            }


        return cells
    }

    private fun createSavingsPlanViewModel(savingsPlan: SavingsPlan): SavingsPlanViewModel {
        return savingsPlanViewModelProvider.get(
            savingsPlan,
            SavingsPlanViewModelContract.TitleType.Instrument
        )
    }

    /**
     * Consecutive equal warning states are dropped, so an update to cash or plans that yields the
     * same state does not re-emit.
     */
    override fun savingsPlanWarningMessage(): Observable<WarningMessageViewState> = warningsStateSubject.distinctUntilChanged()
    override fun savingsPlanDescription(): Observable<Optional<Text>> = savingsPlanDescriptionOutput
    override fun orderList(): Observable<List<OrdersListItem>> = orderListItemOutput

    override fun onCleared() {
        super.onCleared()
        // Disposes the repository subscriptions, so nothing pushes into the subjects after the
        // ViewModel is cleared.
        disposables.clear()
    }
}
