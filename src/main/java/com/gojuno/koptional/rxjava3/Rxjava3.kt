/*
 * Drops empty optionals from a stream and emits the value inside each remaining Some.
 */
package com.gojuno.koptional.rxjava3

import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

fun <T : Any> Observable<out Optional<T>>.filterSome(): Observable<T> =
    ofType<Some<T>>()
        .map { it.value }
