@file:kotlin.jvm.JvmMultifileClass
@file:kotlin.jvm.JvmName("UArraysKt")

package kotlin.collections.unsigned

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.ranges.IntRange

/**
 * Returns `true` if two arrays are element-wise equal.
 *
 * Two arrays are considered equal if they have the same size and if at every index the elements of both arrays are equal.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
public fun UByteArray.contentEquals(other: UByteArray): Boolean = asByteArray().contentEquals(other.asByteArray())
/**
 * Returns `true` if two arrays are element-wise equal.
 *
 * Two arrays are considered equal if they have the same size and if at every index the elements of both arrays are equal.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
public fun UIntArray.contentEquals(other: UIntArray): Boolean = asIntArray().contentEquals(other.asIntArray())
/**
 * Returns `true` if two arrays are element-wise equal.
 *
 * Two arrays are considered equal if they have the same size and if at every index the elements of both arrays are equal.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
public fun ULongArray.contentEquals(other: ULongArray): Boolean = asLongArray().contentEquals(other.asLongArray())
/**
 * Returns `true` if two arrays are element-wise equal.
 *
 * Two arrays are considered equal if they have the same size and if at every index the elements of both arrays are equal.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
public fun UShortArray.contentEquals(other: UShortArray): Boolean = asShortArray().contentEquals(other.asShortArray())
/**
 * Returns a string representation of the contents of the specified array as if it is a [List].
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
public fun UByteArray.contentToString(): String = joinToString(", ", "[", "]")
/**
 * Returns a string representation of the contents of the specified array as if it is a [List].
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
public fun UIntArray.contentToString(): String = joinToString(", ", "[", "]")
/**
 * Returns a string representation of the contents of the specified array as if it is a [List].
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
public fun ULongArray.contentToString(): String = joinToString(", ", "[", "]")
/**
 * Returns a string representation of the contents of the specified array as if it is a [List].
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.4")
public fun UShortArray.contentToString(): String = joinToString(", ", "[", "]")
/**
 * Returns a list of elements of the original array in reversed order.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun UIntArray.reversed(): List<UInt> {
    val result = ArrayList<UInt>(size)
    // Counts down from the last index; on an empty array size - 1 is -1, so the loop never runs
    // and an empty list is returned.
    for (index in size - 1 downTo 0) result.add(this[index])
    return result
}
/**
 * Returns a list containing elements at indices in the specified [indices] range.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun ULongArray.slice(indices: IntRange): List<ULong> {
    // Every index in the range must be valid, or this[index] throws IndexOutOfBoundsException. For
    // example, slice(1..2) on three elements returns the second and third.
    val result = ArrayList<ULong>()
    for (index in indices) result.add(this[index])
    return result
}
/**
 * Returns a list containing elements at indices in the specified [indices] range.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun UIntArray.slice(indices: IntRange): List<UInt> {
    // An empty range such as 3..2 returns an empty list.
    val result = ArrayList<UInt>()
    for (index in indices) result.add(this[index])
    return result
}
/**
 * Returns a list containing first [n] elements.
 *
 * @throws [IllegalArgumentException] if the [n] is negative.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun UIntArray.take(n: Int): List<UInt> {
    // A negative n throws IllegalArgumentException before any copying.
    require(n >= 0)
    // n is clamped to the array size, so take(5) on three elements returns all three, and take(0)
    // returns an empty list.
    val count = minOf(n, size)
    val result = ArrayList<UInt>(count)
    for (index in 0 until count) result.add(this[index])
    return result
}
/**
 * Returns a list containing first [n] elements.
 *
 * @throws [IllegalArgumentException] if the [n] is negative.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun ULongArray.take(n: Int): List<ULong> {
    // Same rules as the UIntArray version: negative n is rejected, and a large n is clamped to
    // size.
    require(n >= 0)
    val count = minOf(n, size)
    val result = ArrayList<ULong>(count)
    for (index in 0 until count) result.add(this[index])
    return result
}
