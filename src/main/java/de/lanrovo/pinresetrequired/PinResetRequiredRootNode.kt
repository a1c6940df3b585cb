/*
 * Hosts a two-destination modal flow: an intro screen and a reset-pin flow, both built from the
 * same token. On creation it finds its dependency component, builds it with the token and injects
 * the two factories; the lazy view model depends on that injection having happened first. resolve
 * turns targets into child nodes: the intro can replace itself with the flow on the stack or
 * finish this node, and the flow tells the view model and then finishes when it reports a result.
 * View draws every visible stack entry in one Box, picking a transition and a decorator for each
 * entry and sending dismissals through a coroutine that can pop the entry.
 */
package de.lanrovo.pinresetrequired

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
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import de.lanrovo.accountrecovery.resetpin.navigation.ResetPinNodeFactory
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinFlowArgs
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.subscribeAsState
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
import de.lanrovo.pinresetrequired.di.PinResetRequiredComponent
import de.lanrovo.pinresetrequired.presentation.PinResetIntroNode

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import de.lanrovo.pinresetrequired.PinResetRequiredRootNode.Target

/**
 * The token goes into the dependency component and the intro node; modalStack is passed to the
 * superclass as this node's stack and is also used directly by resolve and View.
 */
class PinResetRequiredRootNode(
    context: NodeContext,
    private val token: String,
    private val modalStack: ModalStack<Target>,
) : NavigationNode<PinResetRequiredRootNode.Target>(context, modalStack) {

    /**
     * Set by inject in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var resetPinNodeFactory: ResetPinNodeFactory

    /**
     * Lazy, so the view model is only built on first use, after onCreate has injected the factory;
     * because it is scoped to this node's viewModelStore, later reads return the same instance.
     */
    private val viewModel: PinResetRequiredViewModel by lazy {
        val factory = viewModelFactory
        // Uses the node's default creation extras only if it implements
        // HasDefaultViewModelProviderFactory; otherwise the factory gets empty extras.
        val extras = if (this is HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        ViewModelProvider(viewModelStore, factory, extras)[PinResetRequiredViewModel::class.java]
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // This node never decorates its first element as a main screen
        val withMainScreen = false
        val fixedModifier = Modifier.fillMaxSize()
        val modalTransitionHandler = rememberModalTransitionHandler()
        val coroutineScope = rememberCoroutineScope()
        // Remembered per modalStack so decorators get a stable callback; the launched coroutine
        // first lets a DismissablePlugin child react, then pops the entry only when wasDismissed
        // is true.
        val dismissHandler = remember(modalStack) {
            { wasDismissed: Boolean, wasVisible: Boolean, element: NavElement<Target, ModalStack.ModalEntryState> ->
                coroutineScope.launch {
                    val child = getChild(element.key)

                    if (child is DismissablePlugin) {
                        child.onDismiss()
                    }

                    // The stack is cast back to ModalStack because modalPop is only available
                    // there.
                    if (wasDismissed) {
                        (stack as ModalStack<Target>).modalPop(element)
                    }

                }
                Unit
            }
        }
        // Picks a decorator for each entry, and the order of branches decides which one wins:
        // main-screen entry, nested modal-stack node, first entry under a back-stack parent, and
        // otherwise a plain modal.
        val modalContent: @Composable (
            NavElement<Target, ModalStack.ModalEntryState>,
            NavStack.ScreenState<Target, ModalStack.ModalEntryState>,
            Modifier,
            @Composable () -> Unit,
        ) -> Unit =
            remember(modalStack) {
                { entry, state, modifier, element ->
                    val child = getChild(entry.key)
                    // A missing child or missing config counts as dismissible and not fit-height.
                    val isNonDismissible = child?.modalNodeConfig?.isNonDismissible == true
                    val isFitHeightSize =
                        child?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize
                    val entryNode = getChild(entry.key)
                    val parentNode = parent
                    // An entry that is not in the visible list gets -1, so it is neither the first
                    // nor the second element.
                    val index = state.visible.indexOf(entry)
                    val isFirstElement = index == 0
                    val isSecondElement = index == 1

                    // withMainScreen is false, so this branch is not taken and the next checks
                    // decide.
                    if (withMainScreen && isFirstElement) {
                        val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                        val onDismiss = remember(dismissHandler, entry) {
                            { dismissHandler(true, false, entry) }
                        }
                        MainScreenDecorator(element, true, isStashed, entry, onDismiss, false)
                    } else if (entryNode is NavigationNode<*>
                        && entryNode.stack is ModalStack<*>
                        && parentNode?.stack !is BackStack<*>
                    ) {
                        val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                        val onDismiss = remember(dismissHandler, entry) {
                            { dismissHandler(true, false, entry) }
                        }
                        // Reached when the child is itself a navigation node driven by a modal
                        // stack and the parent does not use a back stack, so the nested node is
                        // drawn as a main screen.
                        MainScreenDecorator(
                            content = element,
                            isStashed = isStashed,
                            entry = entry,
                            onDismiss = onDismiss,
                            isInBackStack = false,
                        )
                    } else if (parentNode?.stack is BackStack<*> && isFirstElement) {
                        val onDismiss = remember(dismissHandler, entry) {
                            { dismissHandler(true, false, entry) }
                        }
                        // The first entry under a back-stack parent is drawn as that back stack's
                        // screen.
                        MainScreenDecorator(
                            content = element,
                            entry = entry,
                            onDismiss = onDismiss,
                            isInBackStack = true,
                        )
                    } else {
                        val parentIsBackStack = parentNode?.stack is BackStack<*>
                        // For example, with visible [A, B] and this node as root, B is drawn over
                        // the main screen; with a root parent, A is instead.
                        val isActive =
                            (parentNode != null && parentNode.isRoot && isFirstElement)
                                || (isRoot && isSecondElement)
                        // Always false here, because withMainScreen is false.
                        val isPassive = withMainScreen && state.visible.indexOf(entry) > 2
                        val onDismiss = remember(dismissHandler, entry) {
                            { wasDismissed: Boolean, wasVisible: Boolean ->
                                dismissHandler(
                                    wasDismissed,
                                    wasVisible,
                                    entry
                                )
                            }
                        }

                        ModalDecorator(
                            entry = entry,
                            content = element,
                            onDismiss = onDismiss,
                            isOverMainScreen = isActive,
                            hasExtraLayer = isPassive,
                            modifier = modifier,
                            isInBackStack = parentIsBackStack,
                            isNonDismissible = isNonDismissible,
                            isFitHeight = isFitHeightSize,
                        )
                    }
                }
            }
        val density = LocalDensity.current
        // Updated by onSizeChanged on the Box below; the dp value is derived from it, for example
        // 1080x2340 px at density 3 gives 360x780 dp.
        var parentSizeInPx by remember { mutableStateOf(IntSize.Zero) }
        val parentSizeInDp by remember(parentSizeInPx) {
            derivedStateOf {
                with(density) {
                    parentSizeInPx.toSize().toDpSize()
                }
            }
        }
        // Starts as null, so the Box stays empty until the stack emits its first state.
        val screenState by modalStack.screenState.subscribeAsState(null)
        val lastKey = screenState?.visible?.lastOrNull()?.key
        // When the topmost visible child is full screen, the content is padded below the status
        // bar.
        val isFullscreen = lastKey?.let { getChild(it) }?.let { isFullScreen(it) } ?: false
        val fullscreenCompensation = if (isFullscreen) {
            fixedModifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        } else {
            fixedModifier
        }
        val parentModifier = modifier.then(fullscreenCompensation)
        Box(modifier = parentModifier.onSizeChanged {
            parentSizeInPx = it
        }, contentAlignment = Alignment.TopStart) {
            screenState?.let { state ->
                state.visible.forEach { element ->
                    key(element.key.id) {
                        val child = getChild(element.key)
                        // Starts from the entry's own fit-height setting, but the entry above
                        // overrides it when one exists.
                        var placeAtBottom = child?.let { isFitHeightSize(it) } == true
                        val index = state.visible.indexOf(element)
                        val nextIndex = index + 1
                        // The transition follows the size of the element above, if there is one
                        val handler: TransitionHandler<ModalStack.ModalEntryState> = run {
                            // For visible [A, B], A has nextIndex 1 < 2, so A's transition follows
                            // whether B is fit-height; if B has no child node, A falls back to the
                            // modal handler.
                            if (state.visible.size > nextIndex) {
                                val nextChild = getChild(state.visible[nextIndex].key)
                                    ?: return@run modalTransitionHandler
                                placeAtBottom = isFitHeightSize(nextChild)
                            }
                            if (placeAtBottom) {
                                AnimatedTransition()
                            } else {
                                modalTransitionHandler
                            }
                        }
                        val parentDimensions = parentSizeInDp
                        // Remembered by id so the child node is looked up or created once per
                        // entry rather than on every recomposition.
                        val node = remember(element.key.id) { getOrCreateChild(element.key) }
                        // Captures the parent size when the element changes; later size changes
                        // only reach a new TransitionState when the element itself changes.
                        val transitionState = remember(element) {
                            TransitionState(
                                parentDimensions,
                                element.sourceState,
                                element.destinationState
                            )
                        }
                        modalContent(
                            element,
                            state,
                            handler.handle(transitionState) {
                                // Tells the stack that this entry's transition has ended.
                                stack.onTransitionFinished(element.key.id)
                            }.transitionModifier,
                            { node.Compose() },
                        )
                    }
                }
            }

        }
    }


    /**
     * single() throws if there is no matching provider or more than one; injection runs before
     * super.onCreate so the injected fields are set by the time the base class continues.
     */
    override fun onCreate() {
        val nrComponent =
            AppDiHolder.components
                .filterIsInstance<PinResetRequiredComponent.PinResetRequiredComponentProvider>()
                .single()
        nrComponent.pinResetRequiredComponentFactory.create(token)
            .inject(this)
        super.onCreate()
    }


    /**
     * Called for each stack target to build its child node.
     */
    override fun resolve(
        target: Target,
        context: NodeContext,
    ): NavNode {
        // The intro can swap itself for the flow through replaceTop, or finish this whole node
        // directly.
        return if (target == Target.Intro) {
            val introNode = PinResetIntroNode(
                nodeContext = context,
                token = token,
                onRetrieveNonIndentPin = { args ->
                    modalStack.replaceTop(Target.Flow(args))
                },
                onRetrieveIdentWithNonIndentPinFlow = ::finish
            )
            introNode
        } else {
            // Every target other than Intro is a Flow, because Target has only these two
            // subclasses; on a result the view model is told first and then the node finishes.
            resetPinNodeFactory.create(
                context,
                (target as Target.Flow).args,
                onResult = {
                    viewModel.onPinResetFlowFinished()
                    finish()
                }
            )
        }
    }

    /**
     * Parcelable, so stack entries holding these targets can be saved and restored along with the
     * flow arguments.
     */
    sealed class Target : Parcelable {
        @Parcelize
        data object Intro : Target()

        @Parcelize
        data class Flow(val args: ResetPinFlowArgs.KycFlow) : Target()
    }
}
