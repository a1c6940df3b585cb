/*
 * Base class whose extension helpers subscribe to observables and collect every subscription in
 * one composite, which onCleared disposes.
 */
package de.lanrovo.coreandroid.base

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber

abstract class InstrumentSectionViewModel {

    private val disposables = CompositeDisposable()

    protected fun <T> Observable<T>.observe(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable {
        return subscribe({ onNext(it) }, { onError(it) }).addTo(disposables)
    }

    /**
     * Without an error handler, errors are logged through Timber.
     */
    protected fun <T> Observable<T>.observe(
        onNext: (T) -> Unit
    ) = observe(onNext, { Timber.e(it) })

    protected fun <T> Observable<T>.bind(subject: Subject<T>): Disposable {
        // Only values are forwarded to the subject, and errors are logged rather than passed on.
        return observe({ subject.onNext(it) })
    }

    fun onCleared() {
        disposables.clear()
    }
}
