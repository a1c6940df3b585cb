/*
 * Pairs placeholder text with a keyboard layout; @Keep stops shrinkers removing or renaming it.
 */
package de.lanrovo.remote.models.response.settings

import androidx.annotation.Keep

@Keep
data class TinFormatApiModel(
    val placeholder: String,
    val keyboardLayout: KeyboardLayoutTypeApi,
)
