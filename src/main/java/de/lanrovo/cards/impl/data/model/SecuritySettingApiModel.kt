/*
 * Holds one yes-or-no permission flag for a single card security setting.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class SecuritySettingApiModel(
    val allowed: Boolean,
)
