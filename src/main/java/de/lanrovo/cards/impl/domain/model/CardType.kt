package de.lanrovo.cards.impl.domain.model

/**
 * The kind of a card product. Parcelled by constant name.
 */
enum class CardType {
    VIRTUAL,
    PHYSICAL
}
