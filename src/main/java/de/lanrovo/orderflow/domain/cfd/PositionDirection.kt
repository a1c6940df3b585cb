package de.lanrovo.orderflow.domain.cfd

/**
 * Direction of a leveraged (CFD) position. Parcelled by name.
 */
enum class PositionDirection {
    Long,
    Short
}
