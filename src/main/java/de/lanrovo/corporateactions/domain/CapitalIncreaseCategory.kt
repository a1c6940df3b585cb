package de.lanrovo.corporateactions.domain

/**
 * Whether the subscription rights of a capital increase can be traded. Parcelled by name.
 */
enum class CapitalIncreaseCategory {
    TRADABLE_RIGHTS,
    NON_TRADABLE_RIGHTS
}
