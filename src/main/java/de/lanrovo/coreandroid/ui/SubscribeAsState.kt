package de.lanrovo.coreandroid.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.rxjava3.core.Observable

/**
 * The latest item of this observable as Compose state, [initial] until the first one. It is
 * subscribed while in the composition; errors are not handled here.
 */
@Composable
fun <R, T : R> Observable<T & Any>.subscribeAsState(initial: R): State<R> {
    val state = remember(this) { mutableStateOf(initial) }
    DisposableEffect(this) {
        val disposable = subscribe { state.value = it }
        onDispose { disposable.dispose() }
    }
    return state
}

@Composable
@JvmName("subscribeAsStateOf")
fun <R, T : R> subscribeAsState(observable: Observable<T & Any>, initial: R): State<R> = observable.subscribeAsState(initial)

/** The latest item of this observable as Compose state, null until the first one. */
@Composable
@JvmName("subscribeAsNullableState")
fun <T : Any> Observable<T>.subscribeAsState(): State<T?> = subscribeAsState(null)
