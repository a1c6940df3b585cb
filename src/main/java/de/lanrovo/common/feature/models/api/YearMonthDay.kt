/*
 * Wraps a single java.util.Date in an immutable data class.
 */
package de.lanrovo.common.feature.models.api

import java.util.Date

data class YearMonthDay(
    val date: Date
)
