package de.lanrovo.navigation.core

/**
 * Identifies one entry of a stack: the target it shows and an id that stays the same for the
 * entry's whole life, across recreation too. Children, their saved state and their transitions
 * are keyed by id, so two entries with equal targets are still told apart.
 */
class NavKey(val target: Any, val id: String) {

    override fun equals(other: Any?): Boolean = other is NavKey && other.id == id && other.target == target

    override fun hashCode(): Int = 31 * id.hashCode() + target.hashCode()

    override fun toString(): String = "NavKey($target, $id)"
}
