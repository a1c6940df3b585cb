/*
 * Shows an indefinite "no connection" snackbar while the connection is lost and dismisses it once
 * the connection returns, driven by the stream from ConnectionLostStrategy. startListening
 * subscribes only when the feature flag is enabled, and the subscription goes into a composite
 * that stopListening clears. The most recently shown snackbar is kept in currentSnackbar so that a
 * later CONNECTED event can dismiss it.
 */
package de.lanrovo.coreandroid.base

import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.lanrovo.common.feature.flag.FeatureFlagConnectionLostDisplayer
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class ConnectionLostDisplayer(
    private val connectionLostStrategy: ConnectionLostStrategy,
    private val featureFlagProvider: FeatureFlagProvider,
) {

    private val disposables = CompositeDisposable()
    private var currentSnackbar: Snackbar? = null

    fun startListening(rootView: View) {
        if (!featureFlagProvider.isFeatureEnabled(FeatureFlagConnectionLostDisplayer.INSTANCE)) return

        // Events are moved to the main thread because the snackbar is created and dismissed from
        // these callbacks.
        connectionLostStrategy.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { connection ->
                    when(connection) {
                        ConnectionLostStrategy.Connection.DISCONNECTED -> showNoConnectionSnackbar(rootView)
                        ConnectionLostStrategy.Connection.CONNECTED -> closeCurrentSnackbar()
                        else -> { /* no-op */ }
                    }
                }
            ).addTo(disposables)
    }

    /**
     * Clearing disposes the subscriptions but keeps the composite usable, so startListening can
     * subscribe again afterwards.
     */
    fun stopListening() = disposables.clear()

    private fun showNoConnectionSnackbar(view: View) {
        Snackbar.make(
            view,
            view.context.getString(R.string.error_no_connection_toast),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            this.view.elevation = 0f
            show()
            // Only the last snackbar is remembered, and a later show overwrites the reference.
            currentSnackbar = this
        }
    }

    /**
     * Does nothing when no snackbar has been shown yet.
     */
    private fun closeCurrentSnackbar() = currentSnackbar?.dismiss()
}
