/*
 * Renders the navigation root for screener details, using a modal stack that starts at the main
 * screen and can push instrument and derivative search screens. onCreate injects the two screen
 * factories from the app's DI components before base setup, and resolve turns each stack target
 * into a child node. View draws every visible stack entry in a Box, takes each entry's transition
 * from the entry above it, and wraps its content in a decorator chosen by its position and the
 * parent's stack type. Every dismissal goes through one handler that first notifies a
 * DismissablePlugin child and then pops the modal entry.
 */
package de.lanrovo.browse.screener.navigation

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import de.lanrovo.browse.screener.ScreenerDetailsArgs
import de.lanrovo.browse.screener.di.ScreenerDetailsComponent
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.derivativessearch.navigation.DerivativeSearchFactory
import de.lanrovo.derivativessearch.navigation.DerivativesSearchArgs
import de.lanrovo.instrument.navigation.InstrumentFactory
import de.lanrovo.instrument.navigation.InstrumentMode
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
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The default modalStack holds MainScreen as its first entry and is restored from
 * context.savedState. The same instance goes to super as the node's stack and to MainScreenNode,
 * so the main screen pushes onto the stack this node renders.
 */
internal class ScreenerDetailsRootNode(
    context: NodeContext,
    private val args: ScreenerDetailsArgs,
    private val modalStack: ModalStack<Target> = ModalStack(Target.MainScreen, savedState = context.savedState),
) : NavigationNode<ScreenerDetailsRootNode.Target>(context, stack = modalStack) {

    sealed class Target : Parcelable {
        @Parcelize
        data object MainScreen : Target()

        /**
         * instrumentId and mode are passed unchanged to instrumentFactory.create in resolve.
         */
        @Parcelize
        data class Instrument(
            val instrumentId: String,
            val mode: InstrumentMode,
        ) : Target()

        @Parcelize
        data class DerivativeSearch(
            val derivativesSearchArgs: DerivativesSearchArgs,
        ) : Target()
    }

    /**
     * Set only by the inject call in onCreate, so resolving an Instrument target before onCreate
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var instrumentFactory: InstrumentFactory

    /**
     * Like instrumentFactory, this is set in onCreate and read only when resolve meets a
     * DerivativeSearch target.
     */
    @Inject
    lateinit var derivativeSearchFactory: DerivativeSearchFactory

    /**
     * single() throws unless exactly one ParentComponent is registered in AppDiHolder.components.
     * Injection runs before super.onCreate so both factories are set before any base-class work.
     */
    override fun onCreate() {
        AppDiHolder.components
            .filterIsInstance<ScreenerDetailsComponent.ParentComponent>()
            .single()
            .screenerDetailsComponentFactory
            .create(args)
            .inject(this)
        super.onCreate()
    }

    /**
     * The when over the sealed Target is exhaustive, so each new Target subtype needs a branch
     * here before the code compiles.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode {
        return when (target) {
            is Target.MainScreen -> MainScreenNode(context, args, modalStack)
            is Target.Instrument -> instrumentFactory.create(context, target.instrumentId, target.mode)
            is Target.DerivativeSearch -> derivativeSearchFactory.create(context, target.derivativesSearchArgs)
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val stackModifier = Modifier.fillMaxSize()
        val modalTransitionHandler = rememberModalTransitionHandler()
        val coroutineScope = rememberCoroutineScope()
        val isGettingReplacedBySecondScreen = false

        // The first flag decides whether the entry is popped, and the second flag is ignored. The
        // child hears onDismiss before the pop, inside a coroutine. The lambda is remembered per
        // modalStack, and the cast matches the modalStack given to super as stack.
        val handleDismissal: (Boolean, Boolean, NavElement<Target, out ModalStack.ModalEntryState>) -> Unit =
            remember(modalStack) {
                { dismisser, _, element ->
                    coroutineScope.launch {
                        val child = getChild(element.key)
                        if (child is DismissablePlugin) {
                            child.onDismiss()
                        }
                        if (dismisser) {
                            (stack as ModalStack<Target>).modalPop(element)
                        }
                    }
                }
            }

        // Picks the decorator for one stack entry. The when branches are checked top to bottom, so
        // an entry that matches an earlier branch never reaches a later one.
        val elementARF: @Composable (
            NavElement<Target, out ModalStack.ModalEntryState>,
            NavStack.ScreenState<Target, out ModalStack.ModalEntryState>,
            Modifier,
            @Composable () -> Unit,
        ) -> Unit = remember(modalStack) {
            { element, elementsState, mod, content ->
                val node = getChild(element.key)
                // Without a node or modal config, the entry counts as dismissible and not
                // fit-height.
                val nonDismissible = node?.modalNodeConfig?.isNonDismissible ?: false
                val heightFit = node?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize
                val child = getChild(element.key)
                val parentNode = parent
                // Position among the visible entries: 0 is the bottom entry, and indexOf gives -1
                // when the element is absent.
                val index = elementsState.visible.indexOf(element)
                val isFirstElement = index == 0
                val isSecondElement = index == 1

                when {
                    isGettingReplacedBySecondScreen && isFirstElement -> {
                        val isStashed = element.destinationState == ModalStack.ModalEntryState.STASHED
                        val onDismiss = remember(handleDismissal, element) {
                            { handleDismissal(true, false, element) }
                        }
                        MainScreenDecorator(
                            content = content,
                            isMainScreen = true,
                            isStashed = isStashed,
                            entry = element,
                            onDismiss = onDismiss,
                            isInBackStack = false,
                        )
                    }

                    // A child that is a NavigationNode with its own ModalStack gets the
                    // main-screen decoration, unless this node sits inside a BackStack.
                    child is NavigationNode<*> && child.stack is ModalStack<*> && parentNode?.stack !is BackStack<*> -> {
                        val isStashed = element.destinationState == ModalStack.ModalEntryState.STASHED
                        val onDismiss = remember(handleDismissal, element) {
                            { handleDismissal(true, false, element) }
                        }
                        MainScreenDecorator(
                            content = content,
                            isStashed = isStashed,
                            entry = element,
                            onDismiss = onDismiss,
                            isInBackStack = false,
                        )
                    }

                    // Inside a BackStack, the bottom entry is decorated as a back-stack screen
                    // with isInBackStack set.
                    parentNode?.stack is BackStack<*> && isFirstElement -> {
                        val onDismiss = remember(handleDismissal, element) {
                            { handleDismissal(true, false, element) }
                        }
                        MainScreenDecorator(
                            content = content,
                            entry = element,
                            onDismiss = onDismiss,
                            isInBackStack = true,
                        )
                    }

                    else -> {
                        // Every other entry becomes a modal, with a back button only when the
                        // parent holds a BackStack.
                        val showBackButton = parentNode?.stack is BackStack<*>
                        // && binds tighter than ||, so this reads as (parent is root and index 0)
                        // or (this node is root and index 1). For example, when this node is root,
                        // the second visible entry is full-screen level.
                        val isFullscreenLevel = parentNode != null &&
                                parentNode.isRoot &&
                                isFirstElement ||
                                this@ScreenerDetailsRootNode.isRoot &&
                                isSecondElement
                        val isLowLevel = isGettingReplacedBySecondScreen &&
                                elementsState.visible.indexOf(element) > 2
                        // Unlike the other branches, which always pass true and false, this passes
                        // the decorator's own flags through, so the modal decides whether
                        // dismissal pops.
                        val onDismiss = remember(handleDismissal, element) {
                            { dismisser: Boolean, block: Boolean -> handleDismissal(dismisser, block, element) }
                        }
                        ModalDecorator(
                            element,
                            content,
                            onDismiss,
                            isFullscreenLevel,
                            isLowLevel,
                            mod,
                            showBackButton,
                            nonDismissible,
                            heightFit,
                        )
                    }
                }
            }
        }

        val density = LocalDensity.current
        // Starts at 0x0 until the first onSizeChanged. maxSize turns pixels into dp, so 1080x1920
        // px at density 2.625 gives about 411.4x731.4 dp.
        var containerSize by remember { mutableStateOf(IntSize(0, 0)) }
        val maxSize by remember(containerSize) {
            derivedStateOf { with(density) { containerSize.toSize().toDpSize() } }
        }
        // Null until the stack emits its first state; the Box then draws nothing.
        val screenState by modalStack.screenState.subscribeAsState(null)

        // The last visible entry is the top one, and its node alone decides the full-screen
        // padding.
        val topKey = screenState?.visible?.lastOrNull()?.key
        val isFullScreen = if (topKey != null) {
            getChild(topKey)?.isFullScreen() ?: false
        } else {
            false
        }

        // A full screen top element only gets the status bar padding instead of the full size modifier.
        val boxModifier = if (isFullScreen) {
            Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        } else {
            stackModifier
        }

        // onSizeChanged comes after boxModifier, so with status bar padding the stored size
        // excludes the padding.
        Box(
            modifier = Modifier
                .then(boxModifier)
                .onSizeChanged { containerSize = it },
        ) {
            screenState?.let { state ->
                for (element in state.visible) {
                    // Keying by entry id keeps each entry's remembered state tied to that entry
                    // when the visible list changes.
                    key(element.key.id) {
                        val node = getChild(element.key)
                        // Starts as this entry's own fit-height flag and is overwritten by the
                        // next entry's when there is one.
                        var fitHeight = node?.isFitHeightSize() ?: false
                        val index = state.visible.indexOf(element)
                        val size = state.visible.size
                        val nextIndex = index + 1

                        // The element above decides the transition when there is one.
                        val transitionHandler: TransitionHandler<ModalStack.ModalEntryState> = run {
                            // With three visible entries, index 1 takes its transition from index
                            // 2's fit-height, while the top entry at index 2 uses its own. If the
                            // next entry has no node yet, the default modal handler is used.
                            if (size > nextIndex) {
                                val nextNode = getChild(state.visible[nextIndex].key)
                                    ?: return@run modalTransitionHandler
                                fitHeight = nextNode.isFitHeightSize()
                            }
                            if (fitHeight) AnimatedTransition() else modalTransitionHandler
                        }

                        val currentMaxSize = maxSize
                        // Remembered per id, so the same child node is reused across
                        // recompositions.
                        val current = remember(element.key.id) { getOrCreateChild(element.key) }
                        // Remembered per element, so the max size is captured once. An entry
                        // composed before the first layout keeps 0x0, and later size changes reach
                        // it only when the element changes.
                        val transitionState = remember(element) {
                            TransitionState(currentMaxSize, element.sourceState, element.destinationState)
                        }

                        // The transition's modifier becomes the decorator's modifier, and the
                        // finish callback reports the entry id back to the stack.
                        elementARF(
                            element,
                            state,
                            transitionHandler.handle(
                                transitionState,
                                { stack.onTransitionFinished(element.key.id) },
                            ).transitionModifier,
                            { current.Compose() },
                        )
                    }
                }
            }
        }
    }
}
