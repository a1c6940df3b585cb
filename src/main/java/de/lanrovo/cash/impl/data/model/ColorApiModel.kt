/*
 * Holds four color strings: background and foreground, each in a light and a dark variant.
 */
package de.lanrovo.cash.impl.data.model

import androidx.annotation.Keep

@Keep
internal data class ColorApiModel(
    val backgroundLight: String,
    val backgroundDark: String,
    val foregroundLight: String,
    val foregroundDark: String,
)
