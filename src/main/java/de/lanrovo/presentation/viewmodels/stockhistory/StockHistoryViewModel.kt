/*
 * Loads one instrument's stock history preview and exposes it as section UI models plus a loading
 * flag. A State subject starts as Loading, and the mapped use case result is bound into it as
 * Result. Two derived streams then feed the output subjects: the Result lists and whether the
 * state is still Loading.
 */
package de.lanrovo.presentation.viewmodels.stockhistory

import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.interactor.instrument.GetStockHistoryPreviewUseCase
import de.lanrovo.presentation.viewmodels.stockhistory.entities.StockHistorySectionUiModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

class StockHistoryViewModel @Inject constructor(
    @Named("instrumentId") private val instrumentId: String,
    getStockHistoryPreviewUseCase: GetStockHistoryPreviewUseCase,
    stockHistoryViewModelMapper: StockHistoryViewModelMapper,
) : BaseViewModel(), StockHistoryViewModelContract,
    StockHistoryViewModelContract.Output {

    /**
     * The view model serves as its own Output.
     */
    override fun getOutput(): StockHistoryViewModel = this

    private val stockHistoryOutput: BehaviorSubject<List<StockHistorySectionUiModel>> =
        BehaviorSubject.create<List<StockHistorySectionUiModel>>()
    private val inProgressOutput: BehaviorSubject<Boolean> =
        BehaviorSubject.create<Boolean>()

    override fun getLoadStockHistory(): Observable<List<StockHistorySectionUiModel>> =
        stockHistoryOutput
    override fun getRequestInProgress(): Observable<Boolean> = inProgressOutput

    init {
        // The Loading default makes inProgressOutput emit true before the use case answers.
        val initialState = BehaviorSubject.createDefault<State>(State.Loading)

        getStockHistoryPreviewUseCase(instrumentId)
            .map { stockHistoryViewModelMapper.mapToStockHistoryUiModel(it) }
            .map<State> {
                State.Result(stockHistoryUiModelList = it)
            }.bind(initialState)

        // ofType skips Loading, so stockHistoryOutput holds no value until the first Result
        // arrives.
        initialState.ofType<State.Result>()
            .map { it.stockHistoryUiModelList }
            .bind(stockHistoryOutput)

        // Loading maps to true and Result maps to false, so the flag turns off once a result is
        // in.
        initialState.map { it is State.Loading }
            .bind(inProgressOutput)
    }

    private sealed class State {
        object Loading : State()
        data class Result(
            val stockHistoryUiModelList: List<StockHistorySectionUiModel>,
        ) : State()
    }
}
