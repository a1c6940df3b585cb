/*
 * What the replacement confirmation hands to its root. Confirm repeats the summary's card type,
 * reason and comment, and Dismiss declines it.
 */
package de.lanrovo.cards.impl.presentation.management.settings.replacement.confirmation

import de.lanrovo.cards.impl.domain.model.CardType
import de.lanrovo.cards.impl.domain.model.ReplacementReason

sealed interface ReplacementConfirmationEvent {
    data object Dismiss : ReplacementConfirmationEvent

    data class Confirm(
        val currentCardType: CardType,
        val reason: ReplacementReason,
        val comment: String?,
    ) : ReplacementConfirmationEvent
}
