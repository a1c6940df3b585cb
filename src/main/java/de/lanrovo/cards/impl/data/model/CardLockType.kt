package de.lanrovo.cards.impl.data.model

/**
 * The "type" of a card lock as the backend names it; CardLockDeserializer maps any other name to
 * UNKNOWN.
 */
enum class CardLockType {
    SUSPECTED_FRAUD,
    FREEZE,
    WRONG_PIN,
    WRONG_CVV,
    WRONG_OFFLINE_PIN,
    MANUAL_BO,
    UNKNOWN
}
