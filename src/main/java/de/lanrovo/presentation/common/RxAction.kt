/*
 * Turns a function from input to Observable into an action that reports loading states. Inputs
 * come from the given start observable, or else from triggerExecution. Each input runs the
 * function, cancelling any earlier run, and yields InProgress, then Success or Failure, all after
 * an initial Idle. The accessor methods each read one view of this single shared stream.
 */
package de.lanrovo.presentation.common

import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.models.LoadingEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class RxAction<IN, OUT : Any> private constructor(
    function: (IN) -> Observable<OUT>,
    startObservable: Observable<IN>?
) {

    private val executionSubject = PublishSubject.create<IN>()

    /**
     * The inner onErrorReturn turns a failed call into Failure without ending the outer stream, so
     * later inputs still run.
     */
    private val loadingObservable: Observable<LoadingEvent> =
        (startObservable ?: executionSubject).switchMap { input ->
            function(input)
                .map { LoadingEvent.Success(it) as LoadingEvent }
                .onErrorReturn { LoadingEvent.Failure(NetworkErrorParser.backendErrorFrom(it)) }
                .startWithItem(LoadingEvent.InProgress)
        }.onErrorReturn { LoadingEvent.Failure(NetworkErrorParser.backendErrorFrom(it)) }
            .startWithItem(LoadingEvent.Idle)
            .share()

    /**
     * Idle, InProgress, Success maps to false, true, false.
     */
    fun inProgress(): Observable<Boolean> =
        loadingObservable.map { it == LoadingEvent.InProgress }.distinctUntilChanged()

    fun errors(): Observable<LoadingEvent.Failure> = loadingObservable.ofType(LoadingEvent.Failure::class.java)

    @Suppress("UNCHECKED_CAST")
    fun isSuccess(): Observable<OUT> = loadingObservable.ofType(LoadingEvent.Success::class.java).map { it.data as OUT }

    /**
     * Filters by class, so results that are not instances of clazz are dropped.
     */
    fun isSuccess(clazz: Class<OUT>): Observable<OUT> = loadingObservable.ofType(LoadingEvent.Success::class.java).map { it.data }.ofType(clazz)

    /**
     * This reaches the stream only when no start observable was given. It is dropped if nothing is
     * subscribed yet.
     */
    fun triggerExecution(t: IN) {
        executionSubject.onNext(t)
    }

    companion object {
        fun <IN, OUT : Any> create(startObservable: Observable<IN>? = null, observable: (IN) -> Observable<OUT>) =
            RxAction(observable, startObservable)
    }
}
