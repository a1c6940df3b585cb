package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
internal data class SecuritySettingApiModel(
    val allowed: Boolean,
)
