package de.lanrovo.navigation.core

/**
 * Implemented by the entry states of every stack, so a transition that works for any stack
 * knows whether a state keeps the entry on screen.
 */
interface ElementState {
    /** True for the states of an entry that is not yet shown or already gone. */
    val isOffScreen: Boolean

    /** True for the state of the entry the user works with: on top, not covered, not leaving. */
    val isActive: Boolean
}
