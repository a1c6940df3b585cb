/*
 * Results of the reason screen, each passed to the caller: Confirm goes straight to the
 * confirmation with ready params, OpenComment asks for a comment first, and Replace switches to
 * replacing the card.
 */
package de.lanrovo.cards.impl.presentation.management.terminate.reason

import de.lanrovo.cards.impl.domain.model.CardType
import de.lanrovo.cards.impl.domain.model.ReplacementReason
import de.lanrovo.cards.impl.presentation.management.terminate.bottomsheet.CardsTerminateDialogParams
import de.lanrovo.cards.impl.presentation.management.terminate.comment.CardsTerminateReasonCommentArgs

sealed interface ReasonAction {
    data class Confirm(val params: CardsTerminateDialogParams) : ReasonAction

    data class OpenComment(val params: CardsTerminateReasonCommentArgs) : ReasonAction

    /** A lost, stolen or damaged card is replaced instead of terminated. */
    data class Replace(val currentCardType: CardType, val replacementCardReason: ReplacementReason) : ReasonAction
}
