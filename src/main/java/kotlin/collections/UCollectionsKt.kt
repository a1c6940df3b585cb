@file:kotlin.jvm.JvmMultifileClass
@file:kotlin.jvm.JvmName("UCollectionsKt")

package kotlin.collections

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin

/**
 * Returns an array containing all elements of this collection.
 *
 * The operation is _O(n)_.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<UByte>.toUByteArray(): UByteArray {
    // The array is sized once from size, so iteration must yield exactly size elements.
    val result = UByteArray(size)
    var index = 0
    for (element in this) result[index++] = element
    return result
}
/**
 * Returns an array containing all elements of this collection.
 *
 * The operation is _O(n)_.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<UInt>.toUIntArray(): UIntArray {
    // Filled in iteration order; index ends equal to size.
    val result = UIntArray(size)
    var index = 0
    for (element in this) result[index++] = element
    return result
}
/**
 * Returns an array containing all elements of this collection.
 *
 * The operation is _O(n)_.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<ULong>.toULongArray(): ULongArray {
    // An empty collection yields an empty array without entering the loop.
    val result = ULongArray(size)
    var index = 0
    for (element in this) result[index++] = element
    return result
}
