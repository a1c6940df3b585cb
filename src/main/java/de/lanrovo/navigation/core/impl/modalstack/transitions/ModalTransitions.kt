package de.lanrovo.navigation.core.impl.modalstack.transitions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.transition.Pose
import de.lanrovo.navigation.transition.PoseTransitionHandler
import de.lanrovo.navigation.transition.TransitionHandler

/** Modals come up from the bottom and go down again; a modal covered by another steps back. */
@Composable
fun rememberModalTransitionHandler(): TransitionHandler<ModalStack.ModalEntryState> = remember {
    PoseTransitionHandler { state, _ ->
        when (state) {
            ModalStack.ModalEntryState.CREATED, ModalStack.ModalEntryState.DESTROYED -> Pose(y = 1f)
            ModalStack.ModalEntryState.ACTIVE -> Pose()
            ModalStack.ModalEntryState.STASHED -> Pose(scale = STASHED_SCALE)
        }
    }
}

private const val STASHED_SCALE = 0.95f
