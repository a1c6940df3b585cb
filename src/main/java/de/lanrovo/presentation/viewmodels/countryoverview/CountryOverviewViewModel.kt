package de.lanrovo.presentation.viewmodels.countryoverview

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.presentation.viewmodels.countryoverview.entities.CountryOverviewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class CountryOverviewViewModel(
        private val getFlagUrl: GetFlagUrl
) : ViewModel(), CountryOverviewViewModelContract, CountryOverviewViewModelContract.Input, CountryOverviewViewModelContract.Output {

    /**
     * Subject for command or event to delete an Entry
     */
    private val deleteEntrySubject: PublishSubject<CountryOverviewModel> = PublishSubject.create()

    /**
     * Subject for command or event to add an Entry
     */
    private val addEntrySubject: PublishSubject<None> = PublishSubject.create()

    /**
     * Subject for command or event to submit
     */
    protected val submitClickedSubject: PublishSubject<None> = PublishSubject.create()

    /**
     * Observable stream for calling the delete call.
     */
    private val deleteEntryObservable: Observable<LoadingEvent> = deleteEntrySubject.concatMap {
        // concatMap runs the deletes one after another; share lets the reload,
        // progress and error streams trigger one call per delete.
        createDeleteEntryCall(it)
                .applyLoadingEventState(None)
    }.share()

    /**
     * Observable for the loading state of the entry overview
     */
    private val entryLoadingStateObservable: Observable<LoadingEvent>

    /**
     * Observable for loading the current entry list
     */
    private val entryListObservable: Observable<List<CountryOverviewModel>>

    /**
     * startWithItem triggers the first load; a later successful delete switches to a fresh load
     * and drops one still running.
     */
    init {
        // Reloads the entries initially and after every successful delete
        entryLoadingStateObservable = deleteEntryObservable.isSuccess<None>()
                .startWithItem(None)
                .switchMap {
                    createGetEntriesCall().mapList {
                        CountryOverviewModel(
                                flagUrl = getFlagUrl(it),
                                region = it,
                                countryName = it.countryName()
                        )
                    }.applyLoadingEventState()
                }.share()

        // Observable for loading information to show in the entry list
        entryListObservable = entryLoadingStateObservable
                .isSuccess<List<CountryOverviewModel>>()
                .replayingShare()
    }

    /*
     * INPUT
     */

    override fun addEntry() {
        addEntrySubject.onNext(None)
    }

    override fun deleteEntry(entry: CountryOverviewModel) {
        deleteEntrySubject.onNext(entry)
    }

    override fun submitClicked() {
        submitClickedSubject.onNext(None)
    }

    /*
     * OUTPUT
     */

    override fun entryList(): Observable<List<CountryOverviewModel>> {
        return entryListObservable
    }

    /**
     * Visible while either the entry load or a delete is in progress.
     */
    override fun progressBarIsVisible(): Observable<Boolean> {
        return Observable.merge(
                entryLoadingStateObservable.inProgress(),
                deleteEntryObservable.inProgress()
        )
    }

    override fun handleError(): Observable<ErrorDialogType> {
        return Observable.merge(
                entryLoadingStateObservable.failureToErrorDialogType(),
                deleteEntryObservable.failureToErrorDialogType()
        )
    }

    override fun showAddEntryScreen(): Observable<ArrayList<String>> {
        // The replayed list lets each click emit the current regions at once; only that one
        // list is taken per click.
        return addEntrySubject.switchMap {
            entryListObservable
            .take(1)
            .mapList { it.region.rawValue }
            .map { ArrayList(it) }
        }
    }

    override fun nextButtonEnabled(): Observable<Boolean> {
        return entryListObservable.map { it.isNotEmpty() }
    }

    /**
     * The hint turns on only when submit is clicked with an empty list, and turns off whenever the
     * list is non-empty.
     */
    override fun showGenericHint(): Observable<Boolean> {
        return Observable.merge(
                submitClickedSubject.switchMap {
                    entryListObservable.map { it.isEmpty() }
                },
                entryListObservable.filter { it.isNotEmpty() }.map { false }
        )
    }

    /*
     * Helper functions
     */

    protected fun Observable<None>.checkIfEntryListIsEmpty(): Observable<None> {
        // Lets a click through only when the current list is non-empty; with an empty list nothing
        // is emitted.
        return this.switchMap {
            entryListObservable.map { it.isEmpty() }
        }
        .filter { !it }
        .map { None }
    }


    /*
     * Abstract functions
     */

    /**
     * Should return the call that deletes the given entry
     */
    abstract fun createDeleteEntryCall(entry: CountryOverviewModel): Completable

    abstract fun createGetEntriesCall(): Observable<List<Region>>

}
