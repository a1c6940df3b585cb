/*
 * Base for injected fragments that ties Rx subscriptions to the start/stop cycle and reports
 * screen views. Each onStart calls registerSubscriptions, where subclasses subscribe through
 * observe or consume. Those helpers deliver on the main thread, log errors with Timber and add the
 * subscription to disposables. onStop clears disposables, so the next start subscribes afresh.
 */
package de.lanrovo.coreandroid.base

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.tracking.TrackingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import javax.inject.Inject
import kotlin.properties.Delegates

abstract class BaseFragment : Fragment {

    protected val disposables = CompositeDisposable()

    @Inject
    internal lateinit var trackingManager: TrackingManager

    /**
     * Only one info dialog can be stored while it is visible. While the current dialog is showing,
     * any assignment, null included, is rejected and the new dialog is never shown. Otherwise the
     * new dialog is shown first and then stored.
     */
    internal var infoDialog: Dialog? by Delegates.vetoable(null) { _, oldValue: Dialog?, newValue: Dialog? ->
        if (oldValue?.isShowing == true) {
            false
        } else {
            newValue?.show()
            true
        }
    }

    protected abstract val trackingScreenName: String

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that trackingManager is populated before any
        // later lifecycle method uses it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        registerSubscriptions()
    }

    /**
     * Register your subscriptions here
     */
    open fun registerSubscriptions() {
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this fragment from another screen reports a
        // view again.
        trackingManager.trackScreenView(requireActivity(), trackingScreenName)
    }

    override fun onStop() {
        // clear rather than dispose keeps the composite usable, because the next onStart adds
        // fresh subscriptions through registerSubscriptions.
        disposables.clear()
        super.onStop()
    }

    protected fun <T : Any> Observable<T>.observe(onNext: (T) -> Unit): Disposable =
        observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, Timber::e)
            .addTo(disposables)

    /**
     * Each emitted Consumable is handed to its own consume call with onNext, on the main thread
     * like observe.
     */
    protected fun <T : Any> Observable<Consumable<T>>.consume(onNext: (T) -> Unit): Disposable =
        observe { it.consume(onNext) }

    /**
     * The JvmName is required because this member and the extension above compile to the same JVM
     * signature, with the receiver becoming the first parameter.
     */
    @JvmName("observeStream")
    protected fun <T : Any> observe(observable: Observable<T>, onNext: (T) -> Unit): Disposable = observable.observe(onNext)

    @JvmName("consumeStream")
    protected fun <T : Any> consume(observable: Observable<Consumable<T>>, onNext: (T) -> Unit): Disposable = observable.consume(onNext)
}
