/*
 * Hosts the referral screens in a modal stack. It turns each Target into a child node and connects
 * the children's callbacks to stack pushes and pops, the share sheet and the web view. It also
 * draws every visible stack entry with its own transition and decorator. onCreate must run before
 * any share callback, because it injects the tracking and web view managers and builds the
 * clipboard listener that openShareDialog uses. In View, the stack's screen state drives a loop
 * over visible entries. Each entry's transition reports its end back to the stack, and dismiss
 * requests run on a coroutine that can pop the entry.
 */
package de.lanrovo.referral.v2.impl.presentation.overview

import android.content.ClipboardManager
import android.content.Context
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

import de.lanrovo.coreandroid.CoreStrings
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.tracking.TrackingManager
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.coreandroid.webview.WebViewArgs
import de.lanrovo.coreandroid.webview.WebViewModalManager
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
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.referral.v2.impl.di.ReferralDi
import de.lanrovo.referral.v2.impl.extensions.listenForClipboardChanges
import de.lanrovo.referral.v2.impl.extensions.shareReferral
import de.lanrovo.referral.v2.impl.presentation.ReferralClipboardListener
import de.lanrovo.referral.v2.impl.presentation.explainer.ReferralExplainerNode
import de.lanrovo.referral.v2.impl.presentation.invitation.ReferralInvitationNode
import de.lanrovo.referral.v2.publicapi.ReferralEntrySource
import de.lanrovo.referral.v2.publicapi.ReferralOverviewBody
import de.lanrovo.tracking.events.TrackingEvents

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import de.lanrovo.referral.v2.impl.presentation.overview.ReferralOverviewRootNode.Target

/**
 * Navigation node whose child destinations live in backStack; resolve pushes and pops that stack
 * from child callbacks, and View renders its visible entries.
 */
class ReferralOverviewRootNode(
    context: NodeContext,
    private val backStack: ModalStack<Target>
) : NavigationNode<ReferralOverviewRootNode.Target>(context, backStack) {

    /**
     * Filled by inject(this) in onCreate; reading it earlier throws, because it is lateinit.
     */
    @Inject
    lateinit var trackingManager: TrackingManager

    /**
     * Used only by openWebView and injected together with trackingManager in onCreate.
     */
    @Inject
    lateinit var webViewModalManager: WebViewModalManager

    /**
     * Built in onCreate after injection, from the system clipboard service and trackingManager.
     */
    private lateinit var referralClipboardListener: ReferralClipboardListener

    /**
     * Shared by the explainer and overview children. withHistory is only forwarded into the
     * tracking event; the explainer always passes true, while the overview passes its own flag.
     * Calling this before onCreate throws, since referralClipboardListener is lateinit.
     */
    private fun openShareDialog(shareText: String, withHistory: Boolean) {
        trackingManager.trackEvent(TrackingEvents.referralExplainerCtaClicked(withHistory))
        // The clipboard listener is attached with the same text before the share intent is
        // launched.
        interop.activity.listenForClipboardChanges(shareText, referralClipboardListener)
        interop.activity.shareReferral(shareText)
    }

    /**
     * Opens url as a web view modal with a fixed title taken from CoreStrings.
     */
    private fun openWebView(url: String) {
        val text = Text.string(url)
        val header = Text.string(CoreStrings.webViewClickText)
        webViewModalManager.openWebView(
            WebViewArgs(
                url = text,
                title = header
            )
        )
    }

    /**
     * Draws every visible entry of the modal stack inside one Box, in list order, so the last
     * visible entry is drawn on top. Nothing is drawn until the stack's screen state has emitted
     * once.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {

        // Tells the stack, by entry id, that an entry's animation has ended; each transition
        // handler below calls this when it finishes.
        val finishTransition: (element: NavElement<Target, *>) -> Unit = {
            stack.onTransitionFinished(it.key.id)
        }

        // Sizing used for the container whenever the top entry is not full screen.
        val setInitialSize = Modifier.fillMaxSize()

        val modalTransitionHandler = rememberModalTransitionHandler()
        val scope = rememberCoroutineScope()
        // Dismiss callback for all decorators, kept across recompositions until backStack changes.
        // It runs on the composition's coroutine scope. First, a child that is a DismissablePlugin
        // gets onDismiss; then, only when hideParent is true, the entry is removed with modalPop.
        // The second Boolean is accepted but not read.
        val dismiss = remember(backStack) { { hideParent: Boolean, _: Boolean, entry: NavElement<Target, out ModalStack.ModalEntryState> ->
            scope.launch {
                this@ReferralOverviewRootNode.getChild(entry.key)?.also {
                    if (it is DismissablePlugin) it.onDismiss()
                }
                if (hideParent) {
                    (this@ReferralOverviewRootNode.stack as ModalStack<Target>).modalPop(entry)
                }
            }
            // Returns Unit instead of the launched Job, so the lambda's type ends in Unit.
            Unit
        } }

        // Fixed to false here: the main screen decoration and the deep modal flag are never applied.
        val decorateMainScreen = false

        // Wraps one entry's composed node in a decorator chosen by where the entry sits. The
        // second branch handles a child that itself hosts a ModalStack, under a parent whose stack
        // is not a BackStack. The third handles the bottom entry under a BackStack parent, and
        // ModalDecorator handles everything else. Remembered per backStack, so the same lambda is
        // reused across recompositions.
        val content: @Composable (
            NavElement<Target, out ModalStack.ModalEntryState>,
            NavStack.ScreenState<Target, out ModalStack.ModalEntryState>,
            Modifier,
            @Composable () -> Unit
        ) -> Unit = remember(backStack) {
            { entry, snapshot, modifier, innerContent ->
                val child = getChild(entry.key)
                // A missing child or config counts as dismissible and not fit-height.
                val isNonDismissible = child?.modalNodeConfig?.isNonDismissible ?: false
                val modalSizeMode = child?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize

                val childNode = getChild(entry.key)
                val parentNode = parent
                // Position among the visible entries: 0 is the bottom entry, 1 is the first entry
                // above it, and -1 means the entry is not in the snapshot.
                val visibleIndex = snapshot.visible.indexOf(entry)
                val isFirstVisible = visibleIndex == 0
                val isTopModal = visibleIndex == 1

                if (decorateMainScreen && isFirstVisible) {
                    val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                    val onDismiss = remember(dismiss, entry) { { dismiss(true, false, entry) } }
                    MainScreenDecorator(
                        innerContent,
                        isMainScreen = true,
                        isStashed = isStashed,
                        entry = entry,
                        onDismiss = onDismiss,
                        isInBackStack = false
                    )
                } else if (childNode is NavigationNode<*> && childNode.stack is ModalStack<*> &&
                    parentNode?.stack !is BackStack<*>
                ) {
                    val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                    val onDismiss = remember(dismiss, entry) { { dismiss(true, false, entry) } }
                    MainScreenDecorator(
                        innerContent,
                        isStashed = isStashed,
                        entry = entry,
                        onDismiss = onDismiss,
                        isInBackStack = false
                    )
                } else if (parentNode?.stack is BackStack<*> && isFirstVisible) {
                    val onDismiss = remember(dismiss, entry) { { dismiss(true, false, entry) } }
                    MainScreenDecorator(
                        innerContent,
                        entry = entry,
                        onDismiss = onDismiss,
                        isInBackStack = true
                    )
                } else {
                    val isOverlay = parentNode?.stack is BackStack<*>
                    // && binds tighter than ||, so the top bar shows when the parent is root and
                    // this is the bottom entry, or when this node is root and the entry is second.
                    // For example, an entry at index 1 under a root node gives true.
                    val showTopBar = parentNode != null && parentNode.isRoot && isFirstVisible || isRoot && isTopModal
                    val isDeepModal = decorateMainScreen && snapshot.visible.indexOf(entry) > 2

                    val onDismissRequest = remember(dismiss, entry) {
                        { hideParent: Boolean, other: Boolean -> dismiss(hideParent, other, entry) }
                    }

                    ModalDecorator(
                        entry = entry,
                        content = innerContent,
                        onDismiss = onDismissRequest,
                        isOverMainScreen = showTopBar,
                        hasExtraLayer = isDeepModal,
                        modifier = modifier,
                        isInBackStack = isOverlay,
                        isNonDismissible = isNonDismissible,
                        isFitHeight = modalSizeMode
                    )
                }
            }
        }

        val density = LocalDensity.current
        // Measured container size in pixels, zero until the first onSizeChanged; it is converted
        // to dp below and recomputed only when size changes.
        var size by remember { mutableStateOf(IntSize(0, 0)) }
        val containerSize by remember(size) {
            derivedStateOf { with(density) { size.toSize().toDpSize() } }
        }
        // Null until the stack's screen state first emits; while it is null, the Box has no
        // children.
        val screenState by backStack.screenState.subscribeAsState(null)

        // Only the topmost visible entry decides whether the container pads for the status bar or
        // fills the screen.
        val currentKey = screenState?.visible?.lastOrNull()?.key
        val isFullScreen = if (currentKey != null) {
            getChild(currentKey)?.isFullScreen() ?: false
        } else {
            false
        }

        // Records its measured size on every change, which feeds containerSize for transition
        // states created afterwards.
        Box(
            modifier = Modifier
                .then(
                    if (isFullScreen) {
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        setInitialSize
                    }
                )
                .onSizeChanged { size = it }
        ) {
            // Each visible entry is composed inside key(id), so its remembered node and transition
            // state follow the entry rather than its position in the list.
            screenState?.let { selectedScreen ->
                selectedScreen.visible.forEach { selectedSheet ->
                    key(selectedSheet.key.id) {
                        var fitHeight = getChild(selectedSheet.key)?.isFitHeightSize() ?: false
                        val selectedScreenIndex = selectedScreen.visible.indexOf(selectedSheet)

                        // The transition follows the sizing of the sheet shown above this one, if any.
                        val adaptingTransition: TransitionHandler<ModalStack.ModalEntryState> = run {
                            // If another sheet lies above this one, that sheet's fit-height
                            // setting replaces this sheet's own. For example, with visible [A, B]
                            // and B fit-height, both A and B get an AnimatedTransition; with B not
                            // fit-height, both use modalTransitionHandler. If the entry above has
                            // no child node yet, the default modal handler is used.
                            if (selectedScreen.visible.size > selectedScreenIndex + 1) {
                                val nextNode = getChild(selectedScreen.visible[selectedScreenIndex + 1].key)
                                    ?: return@run modalTransitionHandler
                                fitHeight = nextNode.isFitHeightSize()
                            }
                            if (fitHeight) AnimatedTransition() else modalTransitionHandler
                        }

                        val transitionSize = containerSize

                        // The child node is created once per entry id and reused on later
                        // recompositions.
                        val node = remember(selectedSheet.key.id) { getOrCreateChild(selectedSheet.key) }
                        // Rebuilt only when selectedSheet changes, so it keeps the container size
                        // and the source and destination states from that moment.
                        val transitionState = remember(selectedSheet) {
                            TransitionState(transitionSize, selectedSheet.sourceState, selectedSheet.destinationState)
                        }

                        // The handler's transitionModifier becomes the decorator's modifier, and
                        // its end callback marks the transition finished on the stack.
                        val state = adaptingTransition.handle(transitionState) { finishTransition(selectedSheet) }
                        content.invoke(
                            selectedSheet,
                            selectedScreen,
                            state.transitionModifier
                        ) {
                            node.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Injection runs before super.onCreate() and before the clipboard listener is built, since the
     * listener takes trackingManager. single() throws unless exactly one
     * ReferralDi.ParentComponent is registered.
     */
    override fun onCreate() {
        AppDiHolder.components.filterIsInstance<ReferralDi.ParentComponent>().single().referralOverviewComponentFactory.create().inject(this)
        super.onCreate()
        // Needs interop.activity to obtain the ClipboardManager.
        referralClipboardListener = ReferralClipboardListener(
            interop.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager, trackingManager
        )
    }

    /**
     * Creates a new child node for each Target and connects its callbacks. Back actions pop the
     * stack, and overview actions push an invitation status or explainer target. Share and web
     * view actions go to this node's helpers.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode {
        return when (target) {
            is Target.ReferralExplainer -> ReferralExplainerNode(
                context,
                target.model,
                { openShareDialog(it, true) },
                { openWebView(url = it) }
            )
            is Target.ReferralInvitationStatus -> ReferralInvitationNode(
                context,
                target.invitationId,
                backPressed = { backStack.pop() }
            )
            is Target.ReferralOverview -> ReferralOverviewNode(
                context,
                target.referralEntrySource,
                onBack = { backStack.pop() },
                openSubscribedReferrals = { backStack.push(Target.ReferralInvitationStatus(it)) },
                openReferralExplanation = { backStack.push(Target.ReferralExplainer(it)) },
                openShareDialog = { shareText, withTracking -> openShareDialog(shareText, withTracking) },
                openWebView = { openWebView(it) },
            )
        }
    }

    sealed class Target: Parcelable {
        @Parcelize
        data class ReferralOverview(
            val referralEntrySource: ReferralEntrySource
        ) : Target()

        @Parcelize
        data class ReferralExplainer(
            val model: ReferralOverviewBody.Explainer
        ) : Target()

        @Parcelize
        data class ReferralInvitationStatus(
            val invitationId: String
        ) : Target()
    }
}
