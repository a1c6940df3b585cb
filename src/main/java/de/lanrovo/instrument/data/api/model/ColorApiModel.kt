/*
 * Carries an API color as separate red, green and blue integer channels.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep

@Keep
data class ColorApiModel(
    val red: Int,
    val green: Int,
    val blue: Int
)
