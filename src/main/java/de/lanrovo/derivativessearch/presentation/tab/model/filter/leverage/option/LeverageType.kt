package de.lanrovo.derivativessearch.presentation.tab.model.filter.leverage.option

/**
 * The key figure the leverage filter of a derivatives tab works on: leverage for knock-outs,
 * factor for factor certificates and strike for warrants. Parcelled by name.
 */
enum class LeverageType {
    LEVERAGE,
    FACTOR,
    STRIKE
}
