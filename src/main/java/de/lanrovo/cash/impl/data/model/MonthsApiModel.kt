/*
 * Carries a plain list of month strings, with no format checked here.
 */
package de.lanrovo.cash.impl.data.model

import androidx.annotation.Keep

@Keep
internal data class MonthsApiModel(
    val months: List<String>,
)
