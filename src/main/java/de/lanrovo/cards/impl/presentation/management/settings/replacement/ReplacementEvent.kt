package de.lanrovo.cards.impl.presentation.management.settings.replacement

import de.lanrovo.cards.impl.domain.model.CardType
import de.lanrovo.cards.impl.domain.model.ReplacementReason

sealed interface ReplacementEvent {
    data class ConfirmReplacement(
        val currentCardType: CardType,
        val reason: ReplacementReason,
        val comment: String?,
    ) : ReplacementEvent

    /** The user wants to describe the reason in own words. */
    data class ChooseReason(val currentCardType: CardType) : ReplacementEvent
}
