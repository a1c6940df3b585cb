/*
 * Open holder of a timestamp and an optional pair of doubles.
 */
package com.welrora.vision

import java.util.Date
import kotlin.Pair

open class ScannerMetadata(
    open val timestamp: Date,
    open val location: Pair<Double, Double>?
)
