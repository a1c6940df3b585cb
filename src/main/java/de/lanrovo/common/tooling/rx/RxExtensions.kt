/*
 * Extension functions that reshape RxJava 3 streams: dropping items while work is in flight,
 * pairing latest values, prefixing or delaying items conditionally, mapping and filtering emitted
 * lists, and forwarding a stream into an emitter. Several operators build on switchMap, so each
 * new upstream item cancels any delayed or prefixed inner stream still pending from the previous
 * one. Only flatMapFirst keeps state, a busy flag created per subscription.
 */
package de.lanrovo.common.tooling.rx

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import de.lanrovo.common.utils.Outcome
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Items arriving while an inner Observable is still running are discarded, not queued, and the
 * flag clears once that inner stream completes or errors. For example, with upstream a, then b
 * during a's work, then c after it, only a and c are transformed.
 */
fun <T, R> Observable<T>.flatMapFirst(transform: (T) -> Observable<R>): Observable<R> = Observable.defer {
    // Observable.defer creates a fresh flag for each subscriber, so separate subscriptions do not
    // block each other.
    val busy = AtomicBoolean()
    this
        .filter { busy.compareAndSet(false, true) }
        .flatMap { t -> transform(t).doAfterTerminate { busy.set(false) } }
}

fun <FIRST, LAST> Observable<FIRST>.combineToPair(observable: Observable<LAST>): Observable<Pair<FIRST, LAST>> {
    return Observable.combineLatest(
        this,
        observable,
        BiFunction { f: FIRST, l: LAST -> f to l }
    )
}

fun <T> Observable<T>.startWithIf(startWithValue: T, condition: (T) -> Boolean): Observable<T> =
    switchMap { value ->
        if (condition(value)) {
            // When the condition holds, startWithValue is emitted just before the value itself.
            Observable.just(value).startWithItem(startWithValue)
        } else {
            Observable.just(value)
        }
    }

/**
 * Null results from mapper are dropped, so the output list can be shorter than the input list.
 */
fun <T, R: Any> Observable<List<T>>.mapList(mapper: (T) -> R?): Observable<List<R>> =
    map { entryList -> entryList.mapNotNull(mapper) }

fun <T, R: Any> Single<List<T>>.mapList(mapper: (T) -> R?): Single<List<R>> =
    map { entryList -> entryList.mapNotNull(mapper) }

fun <T, R: Any> Maybe<List<T>>.mapList(mapper: (T) -> R?): Maybe<List<R>> =
    map { entryList -> entryList.mapNotNull(mapper) }

fun <T> Observable<List<T>>.filterList(mapper: (T) -> Boolean): Observable<List<T>> =
    map { entryList -> entryList.filter(mapper) }

fun <T> Maybe<List<T>>.filterList(mapper: (T) -> Boolean): Maybe<List<T>> =
    map { entryList -> entryList.filter(mapper) }

/**
 * Nothing is emitted until other has emitted at least once, and the upstream item's own value is
 * ignored.
 */
infix fun <T, U> Observable<T>.latestItemFrom(other: ObservableSource<U>): Observable<U> =
    withLatestFrom(other, BiFunction { _: T, u: U -> u })

fun <T, U, R> Observable<T>.latestItemFrom(other: ObservableSource<U>, function: (U) -> R): Observable<R> =
    withLatestFrom(other, BiFunction { _: T, u: U -> function(u) })

fun <T> Observable<T>.delayFiltered(
    delay: Long = 2,
    unit: TimeUnit = TimeUnit.SECONDS,
    delayScheduler: Scheduler,
    isDelayed: (T) -> Boolean
) = switchMap { value ->
    if (isDelayed(value)) {
        // A new upstream item arriving within the delay cancels this pending item, so a quick run
        // of delayed values collapses to the last one.
        Observable.just(value)
            .delay(delay, unit, delayScheduler)
    } else {
        Observable.just(value)
    }
}

/**
 * Returns [Observable] that emits an empty value first and the error only after [delaySeconds].
 * It is useful in cases when validation error should be visible only
 * after delay interval after initial error appearing
 */
fun <V : Any, E : Any> Observable<Outcome<V, E>>.delayError(
    delaySeconds: Long
): Observable<Optional<E>> = switchMap { outcome ->
    when (outcome) {
        is Outcome.Value -> {
            Observable.just(None)
        }
        is Outcome.Error -> {
            // The empty Optional is emitted at once, and the error follows only after delaySeconds
            // unless a newer outcome arrives first and cancels it.
            Observable.just(outcome.error.toOptional())
                .delay(delaySeconds, TimeUnit.SECONDS)
                .let(Observable.just((null as E?).toOptional())::concatWith)
        }
    }
}


fun Observable<Boolean>.delayIsValid(delaySeconds: Long) = switchMap { outcome ->
    if (outcome) {
        Observable.just(true)
    } else {
        // A false value is preceded by an immediate true and appears only after the delay. A later
        // true cancels a pending false.
        Observable.just(false)
            .delay(delaySeconds, TimeUnit.SECONDS)
            .let(Observable.just(true)::concatWith)
    }
}

/**
 * The returned Disposable is the only handle that stops this forwarding, because the emitter is
 * never given it.
 */
fun <T : Any> Observable<T>.subscribeInto(emitter: ObservableEmitter<T>): Disposable = subscribeBy(
    onError = emitter::onError,
    onComplete = emitter::onComplete,
    onNext = emitter::onNext
)
