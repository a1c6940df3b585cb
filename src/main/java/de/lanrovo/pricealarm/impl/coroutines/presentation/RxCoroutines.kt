package de.lanrovo.pricealarm.impl.coroutines.presentation

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the Completable completes; its error is thrown. */
internal suspend fun Completable.await() = suspendCancellableCoroutine { continuation ->
    val disposable = subscribe({ continuation.resume(Unit) }, continuation::resumeWithException)
    continuation.invokeOnCancellation { disposable.dispose() }
}

/** The Observable's items as a Flow, subscribed while the Flow is collected. */
internal fun <T : Any> Observable<T>.asFlow(): Flow<T> = callbackFlow {
    val disposable = subscribe({ trySend(it) }, { close(it) }, { close() })
    awaitClose { disposable.dispose() }
}
