package de.lanrovo.corporateactions.domain

/**
 * What the holder does with the subscription rights. Parcelled by name.
 */
enum class CapitalIncreaseOption {
    EXERCISE,
    EXERCISE_AND_OVERSUBSCRIBE,
    EXERCISE_AND_SELL,
    SELL,
    LAPSE
}
