/*
 * Hosts a list of top movers and opens instrument screens as modals stacked over it. resolve turns
 * each Target into a child node, and the main screen's callback pushes an Instrument target onto
 * the modal stack. View subscribes to the stack's screen state and draws every visible entry in
 * one Box. For each entry it picks a transition from the entry shown above it and a wrapper from
 * its position and the parent's stack type. Dismissal goes through one shared callback that
 * notifies dismissable children and then pops the entry. onCreate must inject the lateinit fields
 * before resolve reads them.
 */
package de.lanrovo.topmovers.navigation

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

import de.lanrovo.browse.impl.data.BrowseApi
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.instrument.navigation.InstrumentFactory
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.plugin.DismissablePlugin
import de.lanrovo.navigation.core.impl.backstack.BackStack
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
import de.lanrovo.navigation.core.impl.modalstack.transitions.rememberModalTransitionHandler
import de.lanrovo.topmovers.di.TopMoversComponent
import de.lanrovo.topmovers.presentation.MoversScreenNode

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Root navigation node whose children live on a ModalStack of Target entries; the same stack is
 * also handed to the base class.
 */
class TopMoversRootNode(
    context: NodeContext,
    private val modalStack: ModalStack<Target>
) : NavigationNode<TopMoversRootNode.Target>(context, modalStack) {

    /**
     * Set by inject in onCreate and used by resolve to build Instrument children; reading it
     * before injection throws.
     */
    @Inject
    lateinit var instrumentNodeFactory: InstrumentFactory

    /**
     * Passed to the main screen node when resolve creates it.
     */
    @Inject
    internal lateinit var browseApi: BrowseApi

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val fillSize = Modifier.fillMaxSize()
        // Used for every entry unless a FitHeight screen sits on or directly above it.
        val defaultTransitionHandler = rememberModalTransitionHandler()
        val scope = rememberCoroutineScope()
        // The first flag decides whether to pop; the second is ignored here. The work runs in the
        // composition's coroutine scope, so it is cancelled if View leaves composition. The lambda
        // is remembered per modalStack, which keeps the decorators' remember keys stable.
        val onDismiss: (Boolean, Boolean, NavElement<Target, out ModalStack.ModalEntryState>) -> Unit =
            remember(modalStack) {
                { shouldPop, _, entry ->
                    scope.launch {
                        // A missing or non-dismissable child is not notified, but the pop below
                        // still happens when requested.
                        val child = getChild(entry.key)
                        if (child is DismissablePlugin) {
                            child.onDismiss()
                        }
                        if (shouldPop) {
                            (this@TopMoversRootNode.stack as ModalStack<Target>).modalPop(entry)
                        }
                    }
                }
            }
        val hasMainScreen = false
        val depsScreenDecorator: @Composable (
            NavElement<Target, out ModalStack.ModalEntryState>,
            NavStack.ScreenState<Target, out ModalStack.ModalEntryState>,
            Modifier,
            @Composable () -> Unit
        ) -> Unit = remember(modalStack) {
            { entry, state, transitionModifier, element ->
                val child = getChild(entry.key)
                // With no child found, the entry counts as dismissible and not fit height.
                val nonDismissible = child?.modalNodeConfig?.isNonDismissible ?: false
                val isFitHeight = child?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize
                val node = getChild(entry.key)
                val parentNode = parent
                // Index in the visible list, or -1 when the entry is absent, which makes it
                // neither first nor second.
                val index = state.visible.indexOf(entry)
                val isFirst = index == 0
                val isSecond = index == 1
                if (hasMainScreen && isFirst) {
                    val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                    val dismiss = remember(onDismiss, entry) { { onDismiss(true, false, entry) } }
                    MainScreenDecorator(element, true, isStashed, entry, dismiss, false)
                } else if (node is NavigationNode<*> && node.stack is ModalStack<*> &&
                    parentNode?.stack !is BackStack<*>
                ) {
                    // This branch serves a child that is itself a navigation node with a modal
                    // stack, when this node's parent does not use a back stack.
                    val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                    val dismiss = remember(onDismiss, entry) { { onDismiss(true, false, entry) } }
                    MainScreenDecorator(
                        element,
                        isStashed = isStashed,
                        entry = entry,
                        onDismiss = dismiss,
                        isInBackStack = false
                    )
                } else if (parentNode?.stack is BackStack<*> && isFirst) {
                    // The first entry under a back-stack parent gets the main-screen wrapper,
                    // flagged as being in a back stack and passed no stashed state.
                    val dismiss = remember(onDismiss, entry) { { onDismiss(true, false, entry) } }
                    MainScreenDecorator(
                        element,
                        entry = entry,
                        onDismiss = dismiss,
                        isInBackStack = true
                    )
                } else {
                    val isInBackStack = parentNode?.stack is BackStack<*>
                    // && binds tighter than ||, so this is true for the first entry when the
                    // parent is root, or for the second entry when this node is root. Example: a
                    // root node with entries [A, B] gives B no wrapper.
                    val noWrapper = parentNode != null && parentNode.isRoot && isFirst || isRoot && isSecond
                    val shouldBeStashed = hasMainScreen && state.visible.indexOf(entry) > 2
                    // Unlike the other branches, which always pop, this forwards both flags from
                    // the decorator unchanged.
                    val dismiss: (Boolean, Boolean) -> Unit =
                        remember(onDismiss, entry) { { pop, other -> onDismiss(pop, other, entry) } }
                    ModalDecorator(
                        entry,
                        element,
                        dismiss,
                        noWrapper,
                        shouldBeStashed,
                        transitionModifier,
                        isInBackStack,
                        nonDismissible,
                        isFitHeight
                    )
                }
            }
        }
        val stack = modalStack

        val density = LocalDensity.current
        // Starts at 0x0 and is replaced by the measured Box size after each layout.
        var rootSizeState by remember { mutableStateOf(IntSize(0, 0)) }
        val rootSize = rootSizeState
        // Converted to dp with the current density; each new TransitionState takes this size as it
        // is at creation.
        val rootDpSize by remember(rootSize) {
            derivedStateOf { with(density) { rootSizeState.toSize().toDpSize() } }
        }

        // Stays null until the stack first emits, and nothing is drawn until then.
        val screenState by stack.screenState.subscribeAsState(null)
        val topEntry = screenState?.visible?.lastOrNull()
        // Inset padding applies only when the topmost visible entry's child is full screen; an
        // empty list or a missing child gives false.
        val applyStatusBarPadding = topEntry?.key?.let {
            getChild(it)?.let { node -> isFullScreen(node) } ?: false
        } ?: false
        Box(
            modifier = Modifier
                .then(
                    if (applyStatusBarPadding) {
                        // When padding applies, fillMaxSize is not added to the modifier chain.
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        fillSize
                    }
                )
                .onSizeChanged { rootSizeState = it },
            contentAlignment = Alignment.TopStart
        ) {
            screenState?.let { snapshot ->
                snapshot.visible.forEach { item ->
                    androidx.compose.runtime.key(item.key.id) {
                        val isFix = getChild(item.key)?.let {
                            isFitHeightSize(
                                it
                            )
                        } ?: false
                        // Example: with visible [A, B] and B fit height, A animates because B is
                        // above it, and B animates because it is topmost and fit height. If B is
                        // not fit height, both use the default handler.
                        val nextIndex = snapshot.visible.indexOf(item) + 1
                        // The entry shown above this one decides the transition when there is one
                        val modalTransitionHandler: TransitionHandler<ModalStack.ModalEntryState> =
                            if (snapshot.visible.size > nextIndex) {
                                val nextNode = getChild(snapshot.visible[nextIndex].key)
                                if (nextNode != null && isFitHeightSize(nextNode)) {
                                    AnimatedTransition()
                                } else {
                                    defaultTransitionHandler
                                }
                            } else if (isFix) {
                                AnimatedTransition()
                            } else {
                                defaultTransitionHandler
                            }
                        val sizeInDp = rootDpSize
                        // Keyed by id, so the child is looked up or created once per entry rather
                        // than on every recomposition.
                        val nodeContent = remember(item.key.id) { getOrCreateChild(item.key) }
                        // A new NavElement for the same id, such as one with a changed
                        // destinationState, builds a fresh state from its source and destination.
                        val transitionState = remember(item) {
                            TransitionState(sizeInDp, item.sourceState, item.destinationState)
                        }
                        val animatedTransitionState = modalTransitionHandler.handle(
                            transitionState,
                            {
                                // Tells the stack by id that this entry's animation has ended.
                                this@TopMoversRootNode.stack.onTransitionFinished(item.key.id)
                            }
                        )
                        depsScreenDecorator(
                            item,
                            snapshot,
                            animatedTransitionState.transitionModifier
                        ) {
                            // The child's content is passed to the decorator, which decides how to
                            // wrap and place it.
                            nodeContent.Compose()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        // single() throws unless exactly one registered component is a
        // TopMoversComponent.ParentComponent.
        AppDiHolder.components.filterIsInstance<TopMoversComponent.ParentComponent>().single()
            .topMoversComponentFactory.create()
            .inject(this)
        // Runs after injection, so the base class's creation step sees browseApi and the factory
        // already set.
        super.onCreate()
    }

    /**
     * Parcelable, so stack entries can be written to a Parcel.
     */
    sealed class Target : Parcelable {
        @Parcelize
        object MainScreen : Target()

        @Parcelize
        data class Instrument(val id: String) : Target()
    }

    override fun resolve(target: Target, context: NodeContext): NavNode = when (target) {
        // The screen reports an instrument id string, which is pushed as a new Instrument modal on
        // top.
        Target.MainScreen -> MoversScreenNode(context, browseApi) { modalStack.push(Target.Instrument(it)) }
        is Target.Instrument -> instrumentNodeFactory.create(context, target.id)
    }
}
