package de.lanrovo.cards.impl.domain.model

/**
 * Why a card is replaced. A free-text comment always goes with OTHER.
 */
enum class ReplacementReason {
    DAMAGED,
    LOST,
    STOLEN,
    OTHER
}
