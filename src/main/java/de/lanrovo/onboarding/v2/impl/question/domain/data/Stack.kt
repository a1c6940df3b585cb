/*
 * A sealed last-in-first-out contract whose implementations must also be Parcelable and
 * Serializable.
 */
package de.lanrovo.onboarding.v2.impl.question.domain.data

import android.os.Parcelable
import java.io.Serializable

sealed interface Stack<T:Parcelable> : Parcelable, Serializable {
    fun isEmpty(): Boolean
    fun peek(): T?
    fun pop(): T?
    fun push(value: T)
    fun size(): Int
}
