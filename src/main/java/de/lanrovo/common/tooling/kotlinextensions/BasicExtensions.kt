/*
 * Kotlin operator and helper extensions for BigDecimal arithmetic at a fixed scale, summing lists,
 * casting and unwrapping Optional. Int and Double become scale 6 through toScaledBigDecimal, which
 * minus, div and sumByBigDecimal all build on.
 */
package de.lanrovo.common.tooling.kotlinextensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Optional

operator fun BigDecimal.minus(i: Int): BigDecimal = subtract(i.toScaledBigDecimal())

/**
 * divide with only a rounding mode keeps the receiver's scale, so 1.5 div 2 gives 0.75 rounded
 * HALF_EVEN to 0.8; dividing by 0 throws ArithmeticException.
 */
operator fun BigDecimal.div(i: Int): BigDecimal = divide(i.toScaledBigDecimal(), RoundingMode.HALF_EVEN)

fun Int.toScaledBigDecimal(scale: Int = 6): BigDecimal = BigDecimal.valueOf(toLong()).setScale(scale, RoundingMode.HALF_UP)

fun Double.toScaledBigDecimal(scale: Int = 6): BigDecimal = this.toBigDecimal().setScale(scale, RoundingMode.HALF_UP)

/**
 * auto scale
 */
inline fun <T> List<T>.sumByBigDecimal(selector: (T) -> BigDecimal): BigDecimal {
    // Starting at scale 6 makes the sum's scale at least 6, since add keeps the larger scale; an
    // empty list gives 0.000000.
    var sum: BigDecimal = 0.toScaledBigDecimal()
    for (element in this) {
        sum = sum.add(selector(element))
    }
    return sum
}

/**
 * NOT - auto scale
 */
inline fun <T> List<T>.sumByBigDecimalWithoutScaling(selector: (T) -> BigDecimal): BigDecimal {
    // An empty list gives BigDecimal.ZERO at scale 0, and the result's scale is the largest scale
    // among the selected values.
    var sum: BigDecimal = BigDecimal.ZERO
    for (element in this) {
        sum = sum.add(selector(element))
    }
    return sum
}

/**
 * casts this to the given class, or returns null if the cast fails
 */
inline infix fun <A, reified B> A.maybeAsType(clazz: Class<B>) = try {
    // A failed cast's ClassCastException is caught and turned into null, and a null receiver casts
    // to null.
    clazz.cast(this)
} catch (exception: Throwable) {
    null
}

fun <T> Optional<T>.orNull(): T? = if (isPresent) get() else null
