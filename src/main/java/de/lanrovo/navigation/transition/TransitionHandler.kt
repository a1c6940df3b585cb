package de.lanrovo.navigation.transition

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import de.lanrovo.navigation.core.ElementState

/** Runs an entry's transition and gives the modifier that draws it. */
interface TransitionHandler<S> {

    /**
     * Animates from the source to the destination state and then calls onTransitionFinished with
     * the destination state. Nothing runs when the two are equal.
     */
    @Composable
    fun handle(transitionState: TransitionState<S>, onTransitionFinished: (S) -> Unit): AppliedTransition
}

/** The modifier an entry is drawn with while (and after) its transition runs. */
class AppliedTransition(val transitionModifier: Modifier)

/**
 * Where and how an entry is drawn in one state: offsets as fractions of the entry's own size,
 * alpha and scale.
 */
data class Pose(val x: Float = 0f, val y: Float = 0f, val alpha: Float = 1f, val scale: Float = 1f)

/** A transition that moves an entry from the pose of its source state to that of its destination. */
open class PoseTransitionHandler<S>(
    private val durationMillis: Int = DEFAULT_DURATION,
    private val pose: (state: S, transitionState: TransitionState<S>) -> Pose,
) : TransitionHandler<S> {

    @Composable
    override fun handle(transitionState: TransitionState<S>, onTransitionFinished: (S) -> Unit): AppliedTransition {
        val from = pose(transitionState.sourceState, transitionState)
        val to = pose(transitionState.destinationState, transitionState)
        val moving = transitionState.sourceState != transitionState.destinationState
        val progress = remember(transitionState) { Animatable(if (moving) 0f else 1f) }
        val finished by rememberUpdatedState(onTransitionFinished)
        LaunchedEffect(transitionState) {
            if (moving) {
                progress.animateTo(1f, tween(durationMillis))
                finished(transitionState.destinationState)
            }
        }
        return AppliedTransition(
            Modifier.graphicsLayer {
                val fraction = progress.value
                translationX = lerp(from.x, to.x, fraction) * size.width
                translationY = lerp(from.y, to.y, fraction) * size.height
                alpha = lerp(from.alpha, to.alpha, fraction)
                scaleX = lerp(from.scale, to.scale, fraction)
                scaleY = scaleX
            },
        )
    }

    companion object {
        const val DEFAULT_DURATION = 300
    }
}

/**
 * The transition of a screen that fits its content's height, and of the screen below one: it
 * comes in from and leaves to the bottom, and stays in place while it is covered or uncovered.
 */
class AnimatedTransition<S> : PoseTransitionHandler<S>(
    pose = { state, _ -> if ((state as? ElementState)?.isOffScreen == true) Pose(y = 1f) else Pose() },
)

typealias FitHeightTransitionHandler<S> = AnimatedTransition<S>
typealias FitContentTransitionHandler<S> = AnimatedTransition<S>
typealias AnimatedTransitionHandler<S> = AnimatedTransition<S>
typealias PlainTransitionHandler<S> = AnimatedTransition<S>
typealias DefaultTransitionHandler<S> = AnimatedTransition<S>
typealias NoTransitionHandler<S> = AnimatedTransition<S>
