package de.lanrovo.navigation.core

/**
 * One entry of a stack on its way from sourceState to destinationState. The two are equal once
 * the entry's transition has finished. T is the stack's target type, S its entry state type.
 */
data class NavElement<out T, out S>(
    val key: NavKey,
    val sourceState: S,
    val destinationState: S,
) {
    @Suppress("UNCHECKED_CAST")
    val target: T get() = key.target as T

    val isTransitioning: Boolean get() = sourceState != destinationState
}
