/*
 * Pairs primary and foreground themed colors for an instrument's theme.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep

@Keep
data class InstrumentThemeApiModel(
    val primary: ThemedColorApiModel,
    val foreground: ThemedColorApiModel,
)
