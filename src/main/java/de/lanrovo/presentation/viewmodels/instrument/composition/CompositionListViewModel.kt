/*
 * Exposes an instrument's paged composition breakdown to the view as UI models plus a loading
 * flag. Paging and loading state live in the injected delegate. The view model maps the delegate's
 * entries to UI items, relays its progress flag and forwards load-more requests. It also clears
 * the delegate when it is cleared itself.
 */
package de.lanrovo.presentation.viewmodels.instrument.composition

import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.model.instrument.CompositionBreakdownEntry
import de.lanrovo.presentation.delegates.PagedListDelegate
import de.lanrovo.presentation.viewmodels.instrument.InstrumentCompositionItemMapper
import de.lanrovo.presentation.viewmodels.instrument.composition.CompositionListViewModelContract.Input
import de.lanrovo.presentation.viewmodels.instrument.composition.CompositionListViewModelContract.Output
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.CompositionBreakdownItemUiModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class CompositionListViewModel @Inject constructor(
    private val pagedListDelegate: PagedListDelegate<CompositionBreakdownEntry>,
    private val compositionItemMapper: InstrumentCompositionItemMapper
) : BaseViewModel(), CompositionListViewModelContract, Input, Output {
    override fun getInput() = this
    override fun getOutput() = this

    /**
     * BehaviorSubjects replay their latest list and flag, so a view that subscribes late still
     * gets the current state at once.
     */
    private val itemsOutput = BehaviorSubject.create<List<CompositionBreakdownItemUiModel>>()
    private val inProgressOutput = BehaviorSubject.create<Boolean>()

    override fun getCompositionItems(): Observable<List<CompositionBreakdownItemUiModel>> = itemsOutput
    override fun getInProgress(): Observable<Boolean> = inProgressOutput

    /**
     * Wiring runs at construction, so the subjects already receive delegate emissions before the
     * view subscribes.
     */
    init {
        // mapList converts every emitted list element by element through the mapper before it
        // reaches itemsOutput.
        pagedListDelegate.listItems.mapList { compositionItemMapper.mapCompositionItemToUiModel(it) }
            .bind(itemsOutput)
        pagedListDelegate.inProgress.bind(inProgressOutput)
    }

    override fun loadMoreItems() {
        pagedListDelegate.loadMoreItems()
    }

    /**
     * Clears the delegate as well, so its paging ends together with this view model.
     */
    override fun onCleared() {
        super.onCleared()

        pagedListDelegate.onCleared()
    }
}
