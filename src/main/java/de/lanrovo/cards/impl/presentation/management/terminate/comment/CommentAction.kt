/*
 * Tells the caller that the comment screen was left, or gives the typed comment with its card
 * type.
 */
package de.lanrovo.cards.impl.presentation.management.terminate.comment

import de.lanrovo.cards.impl.domain.model.CardType

sealed interface CommentAction {
    data object Back : CommentAction

    data class Submit(val cardProductType: CardType, val comment: String) : CommentAction
}
