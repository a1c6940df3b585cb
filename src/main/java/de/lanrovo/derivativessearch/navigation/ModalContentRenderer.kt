/*
 * Chooses how one modal stack entry is drawn. It looks up the entry's child node and the entry's
 * position in the visible list, then wraps the content in either a main-screen decorator or a
 * modal decorator. Branches are tested in order, so the first match wins. Dismissals are forwarded
 * to onVisibilityChange with the entry, matching ModalEntryHandler's signature.
 */
package de.lanrovo.derivativessearch.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavStack.ScreenState as NavScreenSnapshot
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack.ModalEntryState
import de.lanrovo.navigation.mlp.MainScreenDecorator
import de.lanrovo.navigation.mlp.ModalDecorator
import de.lanrovo.navigation.mlp.ModalNodeSize
import de.lanrovo.navigation.node.NavigationNode

internal class ModalContentRenderer(
    private val node: NavigationNode<*>,
    private val mainScreenEnabled: Boolean,
    private val onVisibilityChange: (Boolean, Boolean, NavElement<DerivativesSearchRootNode.Target, ModalEntryState>) -> Unit,
) : @Composable (
    NavElement<DerivativesSearchRootNode.Target, ModalEntryState>,
    NavScreenSnapshot<DerivativesSearchRootNode.Target, ModalEntryState>,
    Modifier,
    @Composable () -> Unit,
) -> Unit {
    @Composable
    override fun invoke(
        entry: NavElement<DerivativesSearchRootNode.Target, ModalEntryState>,
        state: NavScreenSnapshot<DerivativesSearchRootNode.Target, ModalEntryState>,
        modifier: Modifier,
        element: @Composable (() -> Unit),
    ) {
        // A missing child or modal config leaves the entry dismissible and without fit-height
        // sizing.
        val entryChild = node.getChild(entry.key)
        val isNonDismissible = entryChild?.modalNodeConfig?.isNonDismissible ?: false
        val needsFixedHeight =
            entryChild?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize
        val child = node.getChild(entry.key)
        val parent = node.parent
        // Index 0 sets force and index 1 sets legacyForce; an entry absent from the visible list
        // gets -1, so both stay false.
        val force = state.visible.indexOf(entry) == 0
        val legacyForce = state.visible.indexOf(entry) == 1
        // All three main-screen branches report a dismissal as (true, false), whatever the
        // decorator itself observed.
        if (mainScreenEnabled && force) {
            MainScreenDecorator(
                isMainScreen = true,
                isStashed = entry.destinationState == ModalEntryState.STASHED,
                entry = entry,
                onDismiss = { onVisibilityChange(true, false, entry) },
                isInBackStack = false,
                content = element,
            )
        } else if (child is NavigationNode<*> && child.stack is ModalStack<*> && parent?.stack !is BackStack<*>) {
            MainScreenDecorator(
                isStashed = entry.destinationState == ModalEntryState.STASHED,
                entry = entry,
                onDismiss = { onVisibilityChange(true, false, entry) },
                isInBackStack = false,
                content = element,
            )
        } else if (parent?.stack is BackStack<*> && force) {
            MainScreenDecorator(
                entry = entry,
                onDismiss = { onVisibilityChange(true, false, entry) },
                content = element,
                isInBackStack = true,
            )
        } else {
            // For example, an entry at index 2 under a back-stack parent lands here.
            // isOverMainScreen holds for index 0 under a root parent, or index 1 when this node is
            // root.
            val behindBackstack = parent?.stack is BackStack<*>
            val enableLegacyMainScreen = (parent != null && parent.isRoot && force) || (node.isRoot && legacyForce)
            ModalDecorator(
                entry = entry,
                content = element,
                onDismiss = { t, isUserAction -> onVisibilityChange(t, isUserAction, entry) },
                isOverMainScreen = enableLegacyMainScreen,
                hasExtraLayer = mainScreenEnabled && state.visible.indexOf(entry) > 2,
                isInBackStack = behindBackstack,
                isNonDismissible = isNonDismissible,
                isFitHeight = needsFixedHeight,
                modifier = modifier,
            )
        }
    }
}
