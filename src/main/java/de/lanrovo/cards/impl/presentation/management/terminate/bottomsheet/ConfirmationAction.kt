package de.lanrovo.cards.impl.presentation.management.terminate.bottomsheet

import de.lanrovo.cards.impl.domain.model.CardType
import de.lanrovo.cards.impl.domain.model.ReplacementReason

sealed interface ConfirmationAction {
    /** The card is terminated; the flag says whether the old replacement screen follows. */
    data class ShowLegacy(val showLegacyReplacementScreen: Boolean) : ConfirmationAction

    data object Dismiss : ConfirmationAction

    data class Replace(val currentCardType: CardType, val replacementCardReason: ReplacementReason) : ConfirmationAction
}
