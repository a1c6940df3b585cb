package de.lanrovo.tax.presentation.add

/**
 * Whether the tax id is added for the main tax residency or for an additional one.
 */
enum class AddTaxMode {
    MAIN,
    ADDITIONAL,
}
