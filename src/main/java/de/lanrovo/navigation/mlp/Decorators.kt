package de.lanrovo.navigation.mlp

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import de.lanrovo.navigation.core.ElementState
import de.lanrovo.navigation.core.NavElement

/**
 * Draws a full-size entry of a modal stack: the screen the modals open over, or a nested flow.
 * A stashed entry (one with a modal over it) is dimmed. Back dismisses the entry while it is on
 * top, unless it is the main screen or the first screen of a flow inside a back stack, whose back
 * belongs to that back stack.
 */
@Composable
fun MainScreenDecorator(
    content: @Composable () -> Unit,
    isMainScreen: Boolean = false,
    isStashed: Boolean = false,
    entry: NavElement<*, *>,
    onDismiss: () -> Unit,
    isInBackStack: Boolean = false,
) {
    BackHandler(enabled = !isMainScreen && !isInBackStack && !isStashed && entry.isShown()) { onDismiss() }
    Box(modifier = Modifier.fillMaxSize().dimmed(isStashed)) {
        content()
    }
}

/**
 * Draws a modal entry over the ones below it: a scrim over the container and the modal at its
 * bottom, as high as its content when [isFitHeight], else full size. Back and a tap on the scrim
 * dismiss it: [onDismiss] gets (pop, isUserAction); a non-dismissible modal is not popped. The
 * transition modifier goes on the modal, not on the scrim.
 */
@Composable
fun ModalDecorator(
    entry: NavElement<*, *>,
    content: @Composable () -> Unit,
    onDismiss: (Boolean, Boolean) -> Unit,
    isOverMainScreen: Boolean,
    hasExtraLayer: Boolean,
    modifier: Modifier,
    isInBackStack: Boolean,
    isNonDismissible: Boolean,
    isFitHeight: Boolean,
) {
    val dismiss by rememberUpdatedState { onDismiss(!isNonDismissible, true) }
    val shown = entry.isShown()
    BackHandler(enabled = shown) { dismiss() }
    Box(modifier = Modifier.fillMaxSize()) {
        if (shown) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .dimmed(true, if (hasExtraLayer) EXTRA_LAYER_SCRIM else SCRIM)
                    .pointerInput(Unit) { awaitTaps { dismiss() } },
            )
        }
        Box(
            modifier = modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .then(if (isFitHeight) Modifier.wrapContentHeight() else Modifier.fillMaxHeight())
                .pointerInput(Unit) { awaitTaps {} },
        ) {
            content()
        }
    }
}

private const val SCRIM = 0.4f
private const val EXTRA_LAYER_SCRIM = 0.2f

private fun NavElement<*, *>.isShown(): Boolean = (destinationState as? ElementState)?.isOffScreen != true

private fun Modifier.dimmed(dim: Boolean, alpha: Float = SCRIM): Modifier =
    if (!dim) this else drawWithContent {
        drawContent()
        drawRect(Color.Black, alpha = alpha)
    }

/** Calls [onTap] each time a pointer goes down and up again; the events are consumed. */
private suspend fun androidx.compose.ui.input.pointer.PointerInputScope.awaitTaps(onTap: () -> Unit) {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent()
            event.changes.forEach { it.consume() }
            if (event.type == PointerEventType.Release && event.changes.none { it.pressed }) onTap()
        }
    }
}
