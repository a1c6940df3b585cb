package de.lanrovo.searchfilters.domain.model

/**
 * The section of a search filter. Parcelled by name.
 */
enum class FilterSection {
    ISSUER,
    PRODUCT
}
