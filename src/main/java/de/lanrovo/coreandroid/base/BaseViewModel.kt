/*
 * Base for view models that keep every Rx subscription in one composite for the life of the view
 * model. Observable, Single and Completable each get observe overloads, which log errors with
 * Timber when no handler is given. Bind helpers forward emitted values into a Subject. Unlike the
 * fragment and presenter bases, nothing here switches to the main thread, so values arrive on
 * whatever scheduler the source uses.
 */
package de.lanrovo.coreandroid.base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber

abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    protected fun <T : Any> Observable<T>.observe(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable {
        val disposable = subscribe(onNext, onError)
        disposable.addTo(disposables)
        return disposable
    }

    protected fun <T : Any> Observable<T>.observe(onNext: (T) -> Unit): Disposable =
        observe(onNext, Timber::e)

    /**
     * Only values are forwarded. Errors go to Timber instead of to subject.onError, and completion
     * is not passed on, so the subject stays open.
     */
    protected fun <T : Any> Observable<T>.bind(subject: Subject<T>): Disposable =
        observe(subject::onNext)

    protected fun <T : Any> Single<T>.observe(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable {
        val disposable = subscribe(onNext, onError)
        disposable.addTo(disposables)
        return disposable
    }

    protected fun <T : Any> Single<T>.observe(onNext: (T) -> Unit): Disposable =
        observe(onNext, Timber::e)

    protected fun <T : Any> Single<T>.bind(subject: Subject<T>): Disposable =
        observe(subject::onNext)

    protected fun Completable.observe(
        onNext: () -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable {
        val disposable = subscribe(onNext, onError)
        disposable.addTo(disposables)
        return disposable
    }

    protected fun Completable.observe(onNext: () -> Unit): Disposable =
        observe(onNext, Timber::e)

    /**
     * In this form completion is ignored and only failures are logged.
     */
    protected fun Completable.observe(): Disposable =
        observe {}

    @JvmName("observeStream")
    protected fun <T : Any> observe(observable: Observable<T>, onNext: (T) -> Unit): Disposable = observable.observe(onNext)

    /**
     * This shares the JVM name observeStream with the Observable overload, and their different
     * parameter lists keep them apart. Without the rename, it would clash with the
     * Completable.observe() extension.
     */
    @JvmName("observeStream")
    protected fun observe(completable: Completable): Disposable = completable.observe()

    @JvmName("bindStream")
    protected fun <T : Any> bind(observable: Observable<T>, subject: Subject<T>): Disposable = observable.bind(subject)

    @JvmName("bindStream")
    protected fun <T : Any> bind(single: Single<T>, subject: Subject<T>): Disposable = single.bind(subject)

    override fun onCleared() {
        super.onCleared()

        // dispose, not clear, is used because the view model is finished. Any subscription added
        // to the composite after this point is disposed immediately.
        disposables.dispose()
    }
}
