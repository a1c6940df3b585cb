package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

/**
 * Kept so the flag below keeps its name after shrinking.
 */
@Keep
public data class CardReplacementInfoApiModel(
    // It is used to mark if the new card generated with the same or a different PAN
    val isPanRetained: Boolean,
)
