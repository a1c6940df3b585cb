/*
 * Rx extensions that narrow an Observable of outcomes to only its values or only its errors,
 * dropping the other case; the casts are unchecked.
 */
@file:JvmName("OutcomeKt")

package de.lanrovo.common.utils

import io.reactivex.rxjava3.core.Observable

val <V, E> Observable<Outcome<V, E>>.isValue: Observable<V>
    get() = ofType(Outcome.Value::class.java).map {
        @Suppress("UNCHECKED_CAST")
        it.value as V
    }

val <V, E> Observable<Outcome<V, E>>.isError: Observable<E>
    get() = ofType(Outcome.Error::class.java).map {
        @Suppress("UNCHECKED_CAST")
        it.error as E
    }
