/*
 * Hosts the account statements flow on a modal stack that starts at the statements screen and
 * pushes a date picker or a document viewer when child nodes send navigation events. View
 * subscribes to the stack's screen state and draws every visible entry in order. For each entry it
 * picks a transition handler and a decorator that frames it as a main screen or as a modal.
 * resolve turns each Target into its child node and wires that node's callbacks back to navigate
 * or to the stack. Dismissals go through one shared onDismiss callback, which runs the child's
 * DismissablePlugin hook before any pop.
 */
package de.lanrovo.profile.statements.presentation.account

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.coreandroid.webview.DocumentType
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavStack
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.modalstack.transitions.rememberModalTransitionHandler
import de.lanrovo.navigation.core.plugin.DismissablePlugin
import de.lanrovo.navigation.mlp.MainScreenDecorator
import de.lanrovo.navigation.mlp.ModalDecorator
import de.lanrovo.navigation.mlp.ModalNodeSize
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.transition.NoTransitionHandler
import de.lanrovo.navigation.transition.TransitionDescriptor
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.profile.statements.presentation.account.date.DatePickerNode
import de.lanrovo.webview.WebViewNode
import java.time.LocalDate
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import de.lanrovo.profile.statements.presentation.account.AccountStatementsRootNode.Target

/**
 * The default modalStack begins with AccountStatementScreen and is built from context.savedState;
 * the same instance is handed to the NavigationNode base and is used directly by navigate and the
 * web viewer's back action.
 */
class AccountStatementsRootNode(
    context: NodeContext,
    private val modalStack: ModalStack<Target> = ModalStack(Target.AccountStatementScreen, savedState = context.savedState)
) : NavigationNode<AccountStatementsRootNode.Target>(context, modalStack) {

    sealed class Target : Parcelable {
        @Parcelize
        data object AccountStatementScreen : Target()

        @Parcelize
        data class AccountStatementsDatePicker(
            val userSignupDate: LocalDate
        ) : Target()

        /**
         * Each field is passed unchanged to WebViewNode in resolve: share becomes shareText and
         * authorised becomes isAuthorised.
         */
        @Parcelize
        data class PDFReaderScreen(
            val title: Text,
            val url: Text,
            val share: Text,
            val authorised: Boolean,
            val documentType: DocumentType
        ) : Target()
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val elementsModifier = Modifier.wrapContentSize()
        val modalTransitionHandler = rememberModalTransitionHandler()
        val scope = rememberCoroutineScope()
        // Remembered per modalStack and run in the composition's coroutine scope. The second
        // argument, the drag flag, is ignored here. The child's DismissablePlugin hook always runs
        // before any pop.
        val onDismiss: (Boolean, Boolean, NavElement<Target, out ModalStack.ModalEntryState>) -> Unit =
            remember(modalStack) {
                { fullCloseRequested, _, element ->
                    scope.launch {
                        val child = getChild(element.key)
                        if (child is DismissablePlugin) {
                            child.onDismiss()
                        }
                        // With fullCloseRequested false only the plugin hook has run, so the entry
                        // stays on the stack.
                        if (fullCloseRequested) {
                            (stack as ModalStack<Target>).modalPop(element)
                        }
                    }
                }
            }
        val isFillScreen = false
        // Chooses the decoration of each visible entry of the modal stack
        val decorator: @Composable (
            NavElement<Target, out ModalStack.ModalEntryState>,
            NavStack.ScreenState<Target, out ModalStack.ModalEntryState>,
            Modifier,
            @Composable () -> Unit
        ) -> Unit = remember(modalStack) {
            { element, stackSnapshot, contentModifier, transitionableContent ->
                val child = getChild(element.key)
                // With no child or no modal config, the entry counts as dismissible and has no
                // size, so isFitContent is false.
                val isNonDismissible = child?.modalNodeConfig?.isNonDismissible ?: false
                val modalNodeSize = child?.modalNodeConfig?.modalNodeSize
                val isFitContent = modalNodeSize == ModalNodeSize.FitHeightSize
                val elementChild = getChild(element.key)
                val parentNode = parent
                // Position among the visible entries, counted from the bottom: with visible [A, B,
                // C], A is the main screen and B is the second screen.
                val elementIndex = stackSnapshot.visible.indexOf(element)
                val isMainScreen = elementIndex == 0

                val isSecondScreen = elementIndex == 1
                // The first matching branch wins, so the order of the conditions decides which
                // decorator an entry gets.
                when {
                    isFillScreen && isMainScreen -> {
                        val isStashed = element.destinationState == ModalStack.ModalEntryState.STASHED
                        val dismiss = remember(onDismiss, element) { { onDismiss(true, false, element) } }
                        MainScreenDecorator(
                            content = transitionableContent,
                            isMainScreen = true,
                            isStashed = isStashed,
                            entry = element,
                            onDismiss = dismiss,
                            isInBackStack = false
                        )
                    }
                    // A child that is itself a navigation node with its own modal stack is framed
                    // as a main screen, unless this node's parent uses a BackStack. In that case
                    // the entry falls through to the next branches.
                    elementChild is NavigationNode<*> && elementChild.stack is ModalStack<*> && parentNode?.stack !is BackStack<*> -> {
                        val isStashed = element.destinationState == ModalStack.ModalEntryState.STASHED
                        val dismiss = remember(onDismiss, element) { { onDismiss(true, false, element) } }
                        MainScreenDecorator(
                            content = transitionableContent,
                            isStashed = isStashed,
                            entry = element,
                            onDismiss = dismiss,
                            isInBackStack = false
                        )
                    }
                    // Under a BackStack parent, the bottom visible entry is framed as a main
                    // screen that lives in the back stack, with isInBackStack set to true.
                    parentNode?.stack is BackStack<*> && isMainScreen -> {
                        val dismiss = remember(onDismiss, element) { { onDismiss(true, false, element) } }
                        MainScreenDecorator(
                            content = transitionableContent,
                            entry = element,
                            onDismiss = dismiss,
                            isInBackStack = true
                        )
                    }
                    else -> {
                        val isOpenedAsBackstackModal = parentNode?.stack is BackStack<*>
                        // && binds tighter than ||, so this is (parent exists, parent is root and
                        // this is the main screen) or (this node is root and this is the second
                        // screen). Example: a root node's entry at index 1 gives true.
                        val isModalInModal = parentNode != null && parentNode.isRoot && isMainScreen || isRoot && isSecondScreen
                        val isDeepInStack = isFillScreen && stackSnapshot.visible.indexOf(element) > 2
                        // Unlike the main-screen branches, which always request a full close with
                        // isDragged false, the modal passes both flags through.
                        val dismiss = remember(onDismiss, element) {
                            { fullCloseRequested: Boolean, isDragged: Boolean ->
                                onDismiss(fullCloseRequested, isDragged, element)
                            }
                        }
                        ModalDecorator(
                            element,
                            transitionableContent,
                            dismiss,
                            isModalInModal,
                            isDeepInStack,
                            contentModifier,
                            isOpenedAsBackstackModal,
                            isNonDismissible,
                            isFitContent
                        )
                    }
                }
            }
        }

        val density = LocalDensity.current
        // Starts at 0x0 and is only updated by onSizeChanged, so entries composed before the first
        // measurement get a zero size in their descriptor.
        var elementsSize by remember { mutableStateOf(IntSize(0, 0)) }
        // The pixel size is converted to dp with the current density and rebuilt whenever
        // elementsSize changes.
        val elementsDpSize by remember(elementsSize) {
            derivedStateOf { with(density) { elementsSize.toSize().toDpSize() } }
        }
        // Null until the stack's state has been received; until then the Box draws nothing.
        val screenState by modalStack.screenState.subscribeAsState(null)
        val topKey = screenState?.visible?.lastOrNull()?.key
        // Only the topmost visible entry decides the Box layout. A full-screen top entry pads for
        // the status bar insets; any other top entry uses wrapContentSize.
        val isFullScreen = if (topKey != null) getChild(topKey)?.isFullScreen() ?: false else false
        Box(
            modifier = Modifier
                .then(
                    if (isFullScreen) {
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        elementsModifier
                    }
                )
                .onSizeChanged { elementsSize = it }
        ) {
            screenState?.let { state ->
                for (element in state.visible) {
                    // Keying by entry id keeps each entry's composition state tied to that entry
                    // while the visible list changes.
                    key(element.key.id) {
                        val isFitHeight = getChild(element.key)?.isFitHeightSize() ?: false
                        val nextIndex = state.visible.indexOf(element) + 1
                        // The entry above this one decides whether the default transition is used
                        val isNextFitHeight = if (state.visible.size > nextIndex) {
                            getChild(state.visible[nextIndex].key)?.isFitHeightSize()
                        } else {
                            isFitHeight
                        }
                        val transitionHandler: TransitionHandler<ModalStack.ModalEntryState> =
                            if (isNextFitHeight == true) NoTransitionHandler() else modalTransitionHandler
                        val dpSize = elementsDpSize
                        // The child node is fetched or created once per entry id and kept across
                        // recompositions.
                        val child = remember(element.key.id) { getOrCreateChild(element.key) }
                        // Remembered per element, so the descriptor keeps the dp size captured
                        // when the element was first composed. A later size change does not update
                        // it until the element changes.
                        val descriptor = remember(element) {
                            TransitionDescriptor(dpSize, element.sourceState, element.destinationState)
                        }
                        // The lambda given to handle reports this entry's id to the stack's
                        // onTransitionFinished. The returned transitionModifier is passed to the
                        // decorator together with the child's content.
                        decorator(
                            element,
                            state,
                            transitionHandler.handle(descriptor) { stack.onTransitionFinished(element.key.id) }
                                .transitionModifier
                        ) { child.Compose() }
                    }
                }
            }
        }
    }

    /**
     * The statements and date picker nodes get ::navigate, so their events come back to this node.
     * The web viewer's back action pops the modal stack directly.
     */
    override fun resolve(
        target: Target,
        context: NodeContext
    ): Node {
        return when (target) {
            Target.AccountStatementScreen -> AccountStatementsNode(
                context = context,
                onNavigate = ::navigate
            )

            is Target.AccountStatementsDatePicker -> DatePickerNode(
                context = context,
                userSignupDate = target.userSignupDate,
                onNavigate = ::navigate
            )

            is Target.PDFReaderScreen -> WebViewNode(
                context = context,
                title = target.title,
                url = target.url,
                shareText = target.share,
                onBackClick = modalStack::pop,
                isAuthorised = target.authorised,
                documentType = target.documentType
            )
        }
    }

    // region Navigation
    private fun navigate(event: AccountStatementsNavigationEvent) {
        // Each event pushes one new target on top of the modal stack and copies the event's data
        // into it unchanged.
        when (event) {
            is AccountStatementsNavigationEvent.OpenDatePicker -> modalStack.push(
                Target.AccountStatementsDatePicker(
                    userSignupDate = event.userSignupDate
                )
            )

            is AccountStatementsNavigationEvent.OpenPdfReader -> modalStack.push(
                Target.PDFReaderScreen(
                    title = event.title,
                    url = event.url,
                    share = event.share,
                    authorised = event.authorised,
                    documentType = event.documentType
                )
            )
        }
    }
    // endregion Navigation
}
