package de.lanrovo.navigation.core.impl.backstack.transitions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.operations.Direction
import de.lanrovo.navigation.transition.Pose
import de.lanrovo.navigation.transition.PoseTransitionHandler
import de.lanrovo.navigation.transition.TransitionHandler

/**
 * Slides pushed screens in from the right over the screen they cover, which moves out to the
 * left; a pop runs the other way.
 */
@Composable
fun rememberBackstackSlider(): TransitionHandler<BackStack.State> = remember {
    PoseTransitionHandler { state, transition ->
        val turn = if (transition.direction == Direction.PopDirection) -1f else 1f
        when (state) {
            BackStack.State.CREATED -> Pose(x = turn)
            BackStack.State.ACTIVE -> Pose()
            BackStack.State.PAUSED -> Pose(x = -turn)
            BackStack.State.DESTROYED -> Pose(x = turn)
        }
    }
}

/** Fades the screen in and the screen it replaces out. */
@Composable
fun rememberBackstackFader(): TransitionHandler<BackStack.State> = remember {
    PoseTransitionHandler { state, _ -> if (state == BackStack.State.ACTIVE) Pose() else Pose(alpha = 0f) }
}
