/*
 * Turns RxJava sources into LoadingEvent streams: each item becomes Success, and an upstream error
 * becomes a Failure built by NetworkErrorParser instead of an error signal. Most variants emit
 * InProgress first. The remaining helpers read such a stream back as booleans, failures, success
 * data or error dialog types.
 */
package de.lanrovo.common.models

import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * onErrorReturn replaces an error with one Failure and then completes, so no upstream items arrive
 * after it; InProgress is not emitted here.
 */
fun <T: Any> Observable<T>.applyLoadingEventStateWithoutStartWith(): Observable<LoadingEvent> {
    return this.map<LoadingEvent> { LoadingEvent.Success(it) }
        .handleLoadingError()
}

/**
 * InProgress is emitted on subscription, before the upstream produces anything.
 */
fun <T: Any> Observable<T>.applyLoadingEventState(): Observable<LoadingEvent> {
    return this.applyLoadingEventStateWithoutStartWith()
        .startWithItem(LoadingEvent.InProgress)
}

fun <T: Any> Maybe<T>.applyLoadingEventState(): Observable<LoadingEvent> {
    return this.toObservable().applyLoadingEventStateWithoutStartWith()
        .startWithItem(LoadingEvent.InProgress)
}

/**
 * The mapping runs inside map, so an exception it throws also ends as a Failure.
 */
fun <T, R: Any> Observable<T>.applyLoadingEventState(successDataMapping: (T) -> R): Observable<LoadingEvent> {
    return this.map<LoadingEvent> { LoadingEvent.Success(successDataMapping(it)) }
        .handleLoadingError()
        .startWithItem(LoadingEvent.InProgress)
}

/**
 * Because handleLoadingError comes after startWithItem, a failing Completable yields InProgress
 * then Failure, and a successful one yields InProgress then Success(data).
 */
fun <T> Completable.applyLoadingEventState(data: T): Observable<LoadingEvent> {
    return this.andThen(Observable.just<LoadingEvent>(LoadingEvent.Success(data)))
        .startWithItem(LoadingEvent.InProgress)
        .handleLoadingError()
}

fun <T: Any> Single<T>.applyLoadingEventState(): Observable<LoadingEvent> {
    return this.toObservable().applyLoadingEventState()
}

fun Observable<LoadingEvent>.handleLoadingError(): Observable<LoadingEvent> {
    return this.onErrorReturn { error ->
        val backendError = NetworkErrorParser.backendErrorFrom(error)

        LoadingEvent.Failure(backendError)
    }
}

/**
 * Maps only InProgress to true; both Success and Failure map to false.
 */
fun Observable<LoadingEvent>.inProgress(): Observable<Boolean> {
    return map { it is LoadingEvent.InProgress }
}

fun Observable<LoadingEvent>.notInProgress(): Observable<Boolean> {
    return map { it !is LoadingEvent.InProgress }
}


fun Observable<LoadingEvent>.isFailure(): Observable<LoadingEvent.Failure> {
    return ofType(LoadingEvent.Failure::class.java)
}

fun <T: Any> Observable<LoadingEvent>.isSuccess(): Observable<T> {
    return ofType(LoadingEvent.Success::class.java)
        .map { it.data as T }
}

/**
 * Drops Success events whose data is not an instance of clazz, so they are skipped instead of
 * failing the stream.
 */
fun <T: Any> Observable<LoadingEvent>.isSuccess(clazz: Class<T>): Observable<T> {
    return ofType(LoadingEvent.Success::class.java)
        .map { it.data }
        .ofType(clazz)
}

fun Observable<LoadingEvent>.failureToErrorDialogType(): Observable<ErrorDialogType> {
    return isFailure().map { it.error.toErrorDialogType() }
}
