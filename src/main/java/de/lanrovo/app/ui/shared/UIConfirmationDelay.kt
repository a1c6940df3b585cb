package de.lanrovo.app.ui.shared

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import java.util.concurrent.TimeUnit

// Delays every upstream emission by 400 ms before it reaches the UI
internal class UIConfirmationDelay<T> : ObservableTransformer<T, T> {
    /**
     * Errors are not delayed: RxJava's delay passes onError through at once, so only values and
     * completion wait.
     */
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // Without a scheduler argument, delay emits on RxJava's computation scheduler, so
        // observers that touch views must switch back to the main thread.
        return upstream.delay(400, TimeUnit.MILLISECONDS)
    }
}
