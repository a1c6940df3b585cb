/*
 * Base for presenters whose subscriptions get main-thread delivery and Timber error logging. They
 * collect in one composite until the owner calls onStop, which cancels them and leaves the
 * composite reusable.
 */
package de.lanrovo.coreandroid.base

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

abstract class BasePresenter {
    private val disposables = CompositeDisposable()

    protected fun <T : Any> Observable<T>.observe(onNext: (T) -> Unit): Disposable =
        observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, Timber::e)
            .addTo(disposables)

    fun onStop() {
        disposables.clear()
    }
}
