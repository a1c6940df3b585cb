package de.lanrovo.navigation.transition

import androidx.compose.ui.unit.DpSize
import de.lanrovo.navigation.core.impl.backstack.operations.Direction

/**
 * One entry's transition: from sourceState to destinationState inside a container of
 * size. A direction, when given, turns the motion of a slide around.
 */
data class TransitionState<out S>(
    val size: DpSize,
    val sourceState: S,
    val destinationState: S,
    val direction: Direction? = null,
)

typealias TransitionDescriptor<S> = TransitionState<S>
typealias TransitionParams<S> = TransitionState<S>
typealias NavTransition<S> = TransitionState<S>
typealias ElementTransition<S> = TransitionState<S>
