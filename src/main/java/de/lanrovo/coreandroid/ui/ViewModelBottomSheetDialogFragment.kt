/*
 * Bottom-sheet fragment base that ties Rx subscriptions to the started state. onStart calls
 * registerSubscriptions, every stream subscribed through observe is added to one shared
 * CompositeDisposable, and onStop clears that composite. observe delivers values on the main
 * thread and logs errors through Timber instead of passing them on. Subclasses put their
 * subscriptions in registerSubscriptions so they are rebuilt on each start.
 */
package de.lanrovo.coreandroid.ui

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import timber.log.Timber

abstract class ViewModelBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    protected val disposables = CompositeDisposable()

    override fun onStart() {
        super.onStart()
        registerSubscriptions()
    }

    @CallSuper
    override fun onStop() {
        // clear disposes the current subscriptions but leaves the composite usable, so the next
        // onStart can add new ones.
        disposables.clear()
        super.onStop()
    }

    protected fun <T> Observable<T>.observe(
        onNext: (T) -> Unit
    ): Disposable {
        val disposable = this
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onNext(it)
                },
                {
                    Timber.e(it)
                }
            )

        disposable.addTo(disposables)
        return disposable
    }

    /**
     * Gives this method a distinct JVM name so its signature does not clash with the extension
     * observe above.
     */
    @JvmName("observeStream")
    protected fun <T> observe(observable: Observable<T>, onNext: (T) -> Unit): Disposable = observable.observe(onNext)

    /**
     * Should be overridden to register rx subscribers.
     */
    @CallSuper
    @Suppress("EmptyFunctionBlock")
    open fun registerSubscriptions() {
    }
}
