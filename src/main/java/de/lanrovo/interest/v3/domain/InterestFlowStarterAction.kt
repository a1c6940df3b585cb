package de.lanrovo.interest.v3.domain

/**
 * The screen an interest flow starts with. Parcelled by name.
 */
enum class InterestFlowStarterAction {
    OVERVIEW,
    ACTIVATION,
    UPGRADE
}
