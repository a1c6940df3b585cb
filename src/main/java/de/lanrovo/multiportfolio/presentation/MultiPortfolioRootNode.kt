/*
 * Hosts the multi-portfolio flow as a modal navigation stack that starts at the portfolio list and
 * can push the brokerage screen on top. resolve turns each stack target into a child node, and the
 * list's item callback pushes Brokerage onto the same modalStack that View renders. View
 * subscribes to the stack's screen state and draws every visible element in order inside one Box.
 * It picks each element's transition from the element above it and wraps the element in a
 * main-screen or modal decorator. Dismissals run in a coroutine that notifies the child and then
 * pops it, and onCreate must inject the brokerage factory before any Brokerage target is resolved.
 */
package de.lanrovo.multiportfolio.presentation

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import de.lanrovo.brokerage.publicapi.navigation.BrokerageNodeFactory
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.multiportfolio.di.MultiPortfolioDi
import de.lanrovo.multiportfolio.presentation.list.MultiPortfolioListNode
import de.lanrovo.multiportfolio.presentation.list.model.MultiPortfolioListModel.Item.Entry.MainScreenItem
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
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * By default the modal stack starts with Main and restores from the node context's saved state;
 * the same instance is handed to the superclass as its stack, which View and resolve both depend
 * on.
 */
class MultiPortfolioRootNode(
    nodeContext: NodeContext,
    private val modalStack: ModalStack<Target> = ModalStack(
        initialElement = Target.Main,
        savedState = nodeContext.savedState,
    ),
) : NavigationNode<MultiPortfolioRootNode.Target>(
    context = nodeContext,
    stack = modalStack
) {
    /**
     * Targets are Parcelable so the modal stack can write them into saved state and read them
     * back.
     */
    @Parcelize
    sealed class Target : Parcelable {
        @Parcelize
        data object Main : Target()

        @Parcelize
        data object Brokerage : Target()
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val modifierWithSize = Modifier
            .fillMaxSize()
        val stack = modalStack

        // Fallback transition, used when the next element has no node or when no fit-height size
        // applies.
        val defaultHandler = rememberModalTransitionHandler()
        val coroutineScope = rememberCoroutineScope()

        // Remembered per stack so each decorator gets a stable callback; the work runs in the
        // composition's coroutine scope, so it is cancelled if View leaves composition.
        val dismissDecoratorHandler: (Boolean, Boolean, NavElement<Target, ModalStack.ModalEntryState>) -> Unit =
            remember(stack) {
                { matchToTop, dismissAll, navElement ->
                    coroutineScope.launch {
                        val node = getChild(navElement.key)

                        // The child gets its dismiss callback first, while it is still in the
                        // stack.
                        if (node is DismissablePlugin) {
                            node.onDismiss()
                        }

                        // Only a dismissal matched to the top pops the element; otherwise the
                        // child is notified but stays. The cast holds because the stack given to
                        // the superclass is modalStack.
                        if (matchToTop) (this@MultiPortfolioRootNode.stack as ModalStack<Target>).modalPop(element = navElement)
                    }
                }
            }

        val density = LocalDensity.current
        var boxSize by remember {
            mutableStateOf(IntSize.Zero)
        }

        // Converts the measured pixel size to dp, e.g. 1080×2400 px at density 2.75 gives about
        // 392.7×872.7 dp; keyed on boxSize, so each resize builds a new derived value.
        val modalSize by remember(boxSize) {
            derivedStateOf { with(density) { boxSize.toSize().toDpSize() } }
        }

        val screenState by stack.screenState.subscribeAsState(null)
        // The top of the stack is the last visible element; this is null until the first screen
        // state arrives or while nothing is visible.
        val lastNode = screenState?.let { state ->
            state.visible.lastOrNull()?.key?.let { getChild(it) }
        }
        val isNodeFullHeight = lastNode?.let { isFullScreen(it) } == true
        // When the top node is full screen, the box is padded below the status bar even while the
        // bar is hidden; otherwise it fills the available size.
        val adjustedModifier = if (isNodeFullHeight)
            Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        else
            modifierWithSize

        val hasPersistentRoot = false

        // Chooses a decorator per element: a child that hosts its own modal stack outside a back
        // stack, or a leaf inside a back stack, is drawn as a main screen; everything else is
        // drawn as a modal with its dismiss, size and layering flags.
        val elementContent: @Composable (NavElement<Target, ModalStack.ModalEntryState>, NavStack.ScreenState<Target, ModalStack.ModalEntryState>, Modifier, @Composable () -> Unit) -> Unit =
            remember(stack) {
                @Composable { elem, state, modifier, anim ->
                    val node = getChild(elem.key)
                    val config = node?.modalNodeConfig
                    val isNonDismissible = config?.isNonDismissible == true
                    val fitsHeight = config?.modalNodeSize == ModalNodeSize.FitHeightSize
                    val childNode = getChild(elem.key)
                    val parent = parent
                    // Position in the visible list drives the layering: with visible [Main,
                    // Brokerage], Main is index 0 (leaf) and Brokerage is index 1 (parent leaf).
                    val index = state.visible.indexOf(elem)

                    val isLeaf = index == 0
                    val isParentLeaf = index == 1

                    // Checks whether this node's own parent arranges its children in a back stack,
                    // which switches the decorators to back-stack behaviour.
                    val isContainedInBackstack =
                        parent?.stack is BackStack<*>

                    if (hasPersistentRoot && isLeaf) {
                        MainScreenDecorator(
                            anim,
                            true,
                            elem.destinationState == ModalStack.ModalEntryState.STASHED,
                            elem,
                            { dismissDecoratorHandler(true, false, elem) },
                            isInBackStack = false,
                        )
                    } else if (childNode is NavigationNode<*> && childNode.stack is ModalStack<*> && !isContainedInBackstack) {
                        MainScreenDecorator(
                            anim,
                            isStashed = elem.destinationState == ModalStack.ModalEntryState.STASHED,
                            entry = elem,
                            onDismiss = { dismissDecoratorHandler(true, false, elem) },
                            isInBackStack = false,
                        )
                    } else if (isContainedInBackstack && isLeaf) {
                        MainScreenDecorator(
                            anim,
                            entry = elem,
                            onDismiss = { dismissDecoratorHandler(true, false, elem) },
                            isInBackStack = true,
                        )
                    } else {
                        // In the [Main, Brokerage] example, when this node is the root, Brokerage
                        // at index 1 counts as over the main screen; Main at index 0 counts only
                        // if the parent is the root.
                        ModalDecorator(
                            entry = elem,
                            content = anim,
                            onDismiss = { matchToTop, dismissAll ->
                                dismissDecoratorHandler(
                                    matchToTop,
                                    dismissAll,
                                    elem,
                                )
                            },
                            isOverMainScreen = (parent?.isRoot == true && isLeaf) || (this@MultiPortfolioRootNode.isRoot && isParentLeaf),
                            hasExtraLayer = hasPersistentRoot && state.visible.indexOf(elem) > 2,
                            modifier = modifier,
                            isInBackStack = isContainedInBackstack,
                            isNonDismissible,
                            fitsHeight,
                        )
                    }
                }
            }

        // Records the measured size so that modalSize, and the transition state of elements
        // created afterwards, follow the box.
        Box(
            modifier = adjustedModifier.onSizeChanged { boxSize = it },
            contentAlignment = Alignment.TopStart,
        ) {
            val state = screenState

            if (state != null) {
                // Elements are drawn in list order, so later ones sit above earlier ones; key ties
                // each element's remembered state to its id when the list changes.
                state.visible.forEach { element ->
                    key(element.key.id) {
                        val child = getChild(element.key)

                        // Starts from the element's own fit-height flag and is replaced by the
                        // next element's flag when there is a next element.
                        var isSizeFitToContent = child?.let { isFitHeightSize(it) } ?: false
                        val nextIndex = state.visible.indexOf(element) + 1

                        // The element above decides the transition; without a node for it the default one is used
                        val handler: TransitionHandler<ModalStack.ModalEntryState> = run {
                            // For Main below Brokerage, nextIndex 1 is within size 2, so
                            // Brokerage's flag decides Main's transition; for Brokerage, nextIndex
                            // 2 equals the size, so its own flag is kept.
                            if (state.visible.size > nextIndex) {
                                val nextChild = getChild(state.visible[nextIndex].key) ?: return@run defaultHandler
                                isSizeFitToContent = isFitHeightSize(nextChild)
                            }
                            if (isSizeFitToContent) AnimatedTransition() else defaultHandler
                        }

                        val currentModalSize = modalSize
                        // Created once per element id, so the child node survives recompositions.
                        val childNode = remember(element.key.id) { getOrCreateChild(element.key) }
                        // Keyed on the element, so it holds the modal size from when this element
                        // value first appeared; later resizes reach it only when the element
                        // changes.
                        val transitionState = remember(element) {
                            TransitionState(
                                size = currentModalSize,
                                sourceState = element.sourceState,
                                destinationState = element.destinationState,
                            )
                        }
                        // When the animation ends, the handler reports the element id back to the
                        // stack, which then knows that entry's transition has finished.
                        val transitionResult = handler.handle(
                            transitionState = transitionState,
                            onTransitionFinished = { this@MultiPortfolioRootNode.stack.onTransitionFinished(element.key.id) },
                        )

                        // The decorator receives the transition's modifier, and the child node
                        // renders inside it as the animated content.
                        elementContent(
                            element,
                            state,
                            transitionResult.transitionModifier
                        ) {
                            childNode.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Injection runs before super.onCreate; single() throws if the registry holds no
     * MultiPortfolioComponent or more than one.
     */
    override fun onCreate() {
        DiComponentRegistry.components
            .filterIsInstance<MultiPortfolioDi.MultiPortfolioComponent>()
            .single()
            .multiPortfolioComponentFactory
            .create()
            .inject(this)
        super.onCreate()
    }

    /**
     * Main becomes the list node, whose callback pushes Brokerage onto this node's modal stack for
     * the Brokerage item and ignores every other item; Brokerage comes from the injected factory.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode {
        return when (target) {
            is Target.Main -> MultiPortfolioListNode(context) {
                when (it) {
                    MainScreenItem.Brokerage -> modalStack.push(Target.Brokerage)
                    else -> Unit
                }
            }

            is Target.Brokerage -> brokerageNodeFactory.create(context)
        }
    }

    /**
     * Set in onCreate; reading it before injection throws, so Brokerage cannot be resolved any
     * earlier.
     */
    @Inject
    lateinit var brokerageNodeFactory: BrokerageNodeFactory
}
