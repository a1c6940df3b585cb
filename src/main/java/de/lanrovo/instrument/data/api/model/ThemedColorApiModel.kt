/*
 * Pairs an optional light color with an optional dark color; either may be null.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep

@Keep
data class ThemedColorApiModel(val light: ColorApiModel?, val dark: ColorApiModel?)
