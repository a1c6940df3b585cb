package de.lanrovo.presentation.delegates

import de.lanrovo.common.tooling.rx.latestItemFrom
import de.lanrovo.domain.model.PagedList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber

/**
 * This class is a adapter between a [PagedListSource] that load requested data in paged format and its consumer.
 *
 * It will take care of:
 *  * load more data when asked
 *  * accumulate the data and give it updated to the consumer
 *  * map the success or failure of the source data request into a more human friendly representatives of loading, error and success
 *
 * Take note that it receives a source that already loads the data page by page and doesnt do that internaly.
 */
class PagedListDelegate<T>(
    source: PagedListSource<T>
) {
    private val disposables = CompositeDisposable()

    private val loadMoreItemsInput =
        PublishSubject.create<Unit>()

    private val inProgressOutput =
        BehaviorSubject.create<Boolean>()

    private val itemsOutput =
        BehaviorSubject.create<List<T>>()

    val listItems: Observable<List<T>> = itemsOutput

    val inProgress: Observable<Boolean> = inProgressOutput

    init {
        val pagedListSubject = BehaviorSubject.create<PagedList<T>>()
        val requestState = BehaviorSubject.create<RequestState>()

        // this will stop the flow of loadMoreItemsInput while we are in a loading state.
        // this way we guarantee that only one request will be made and we can listen to it's outputs.
        val loadMoreItemsInput = loadMoreItemsInput
            .latestItemFrom(requestState)
            .filter { it !is RequestState.Loading }

        // this will combine the loadMoreItemsInput with the result of the last request
        // to know if we should create a request for the first page, if we will create a
        // request for a midle page or when we will not generated a request when it's the last page.
        val requestedPage = loadMoreItemsInput
            .map<Page> { _ ->
                pagedListSubject.value?.let { pagedList ->
                    pagedList.after?.let {
                        Page.MiddlePage(it)
                    } ?: Page.LastPage
                } ?: Page.FirstPage
            }
            .startWithItem(Page.FirstPage)
            .switchMap { page ->
                when (page) {
                    // The null cursor asks for the first page. It is emitted once on subscription,
                    // so loading starts as soon as the delegate is built.
                    Page.FirstPage -> source.fetch(null)
                        .mapToRequest()
                    is Page.MiddlePage -> source.fetch(page.id)
                        .mapToRequest()
                    // Emits nothing, so requestState keeps its last Success and inProgress stays
                    // false.
                    Page.LastPage -> Observable.empty()
                }
            }
        requestedPage bind requestState

        // if the last event is an Success event, then the loaded data goes to pagedListSubject so
        // the next loadMoreItemsInput will ask for the page after it
        val pageResult: Observable<PagedList<T>> = requestState
            .ofType(RequestState.Success::class.java)
            .map { (it as RequestState.Success<T>).result }
        pageResult bind pagedListSubject

        // just join all the pages loaded in a single data structure (list) and proxy it out
        val items =
            pagedListSubject
                .scan(listOf<T>()) { accumulatedList, page -> accumulatedList + page.items }
        // The empty seed is emitted first. Pages are appended in arrival order without
        // deduplication, e.g. pages of 20 and 15 items give lists of 0, 20 and 35.
        items bind itemsOutput

        // just proxy out if we are loading something at the moment for the consumer to decide what to do.
        requestState.map { it is RequestState.Loading } bind inProgressOutput
    }

    /**
     * Each request emits Loading first, then Success or Error. Failures become an Error state, so
     * the switchMap chain keeps running. Error is not Loading, so a later loadMoreItems is let
     * through, and the page cursor still comes from the last Success.
     */
    private fun <U> Single<PagedList<U>>.mapToRequest(): Observable<RequestState> {
        return map<RequestState> { RequestState.Success(it) }
                .toObservable()
                .startWithItem(RequestState.Loading)
                .onErrorReturn { RequestState.Error(it) }
    }

    fun loadMoreItems() {
        loadMoreItemsInput.onNext(Unit)
    }

    fun onCleared() {
        // Stops every chain built in init. After this, loadMoreItems no longer reaches any output.
        disposables.dispose()
    }

    /**
     * Upstream errors are only logged. They stop that one chain but are never forwarded into the
     * output subject.
     */
    private infix fun <T> Observable<T>.bind(output: Subject<T>) {
        this
            .subscribe(output::onNext, Timber::e)
            .addTo(disposables)
    }

    sealed class RequestState {
        object Loading : RequestState()
        /**
         * The throwable is private, so consumers only see the inProgress flag.
         */
        data class Error(private val throwable: Throwable) : RequestState()
        data class Success<U>(val result: PagedList<U>) : RequestState()
    }

    sealed class Page {
        object FirstPage : Page()
        data class MiddlePage(val id: String) : Page()
        object LastPage : Page()
    }
}
