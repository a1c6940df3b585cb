package de.lanrovo.cards.impl.presentation.management.terminate.reason.ui.model

/**
 * Reason a user picks for terminating a card. OTHER goes with a free-text comment.
 */
enum class TerminationReasonType {
    NOT_USING,
    FEES,
    SWITCHING_PROVIDER,
    OTHER
}
