package de.lanrovo.navigation.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavStack
import de.lanrovo.navigation.mlp.MainScreenDecorator
import de.lanrovo.navigation.mlp.ModalDecorator

/**
 * One entry of a modal stack as its root draws it: the first visible entry is the screen the
 * modals open over, every later one a modal over it. Dismissing a modal (back, or a tap outside it)
 * hands the entry to [onDismiss], with [dismissOnOutsideClick].
 */
@Composable
fun <T, S> ModalElement(
    element: NavElement<T, S>,
    snapshot: NavStack.ScreenState<T, S>,
    modifier: Modifier,
    dismissOnOutsideClick: Boolean,
    onDismiss: (NavElement<T, S>, NavStack.ScreenState<T, S>, Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    val index = snapshot.visible.indexOf(element)
    if (index <= 0) {
        MainScreenDecorator(content, isMainScreen = true, entry = element, onDismiss = {})
    } else {
        ModalDecorator(
            element,
            content,
            { pop, _ -> if (pop) onDismiss(element, snapshot, dismissOnOutsideClick) },
            isOverMainScreen = index == 1,
            hasExtraLayer = index > 1,
            modifier = modifier,
            isInBackStack = false,
            isNonDismissible = false,
            isFitHeight = false,
        )
    }
}
