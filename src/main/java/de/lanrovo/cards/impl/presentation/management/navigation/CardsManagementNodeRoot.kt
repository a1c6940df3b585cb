/*
 * Hosts the card management screens on a modal stack of parcelable targets. resolve turns each
 * target into its child node and routes that child's events into pushes, pops, a root replacement,
 * or one of the three callbacks the owner passes in. View subscribes to the stack's screen state
 * and draws every visible entry in one Box. It picks each entry's transition from the fit-height
 * size of the entry directly above it. The injected fields are set in onCreate from the single
 * cards DI component, and resolve and View read them after that. The small classes after the node
 * wrap dismissal, decoration, size tracking and transition-finish handling as function objects
 * bound to a node and an entry.
 */
package de.lanrovo.cards.impl.presentation.management.navigation

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import de.lanrovo.atmpolicy.AtmPolicyNodeFactory
import de.lanrovo.atmpolicy.model.AtmPolicyUiModel
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.di.CardsDiModule
import de.lanrovo.cards.impl.domain.model.CardType
import de.lanrovo.cards.impl.domain.model.ReplacementReason
import de.lanrovo.cards.impl.presentation.common.model.CardUpgradeType
import de.lanrovo.cards.impl.presentation.management.ManagementNode
import de.lanrovo.cards.impl.presentation.management.navigation.CardsManagementNodeRoot.Target
import de.lanrovo.cards.impl.presentation.management.pushprovisioning.PushProvisioningHandler
import de.lanrovo.cards.impl.presentation.management.settings.SettingsNode
import de.lanrovo.cards.impl.presentation.management.settings.debugtransactions.DebugTransactionsNode
import de.lanrovo.cards.impl.presentation.management.settings.debugtransactions.DebugTransactionsState
import de.lanrovo.cards.impl.presentation.management.settings.debugtransactions.details.DebugTransactionDetailsNode
import de.lanrovo.cards.impl.presentation.management.settings.navigation.SettingsEvent
import de.lanrovo.cards.impl.presentation.management.settings.replacement.ReplaceCardNode
import de.lanrovo.cards.impl.presentation.management.settings.replacement.ReplacementEvent
import de.lanrovo.cards.impl.presentation.management.settings.replacement.comment.ReplaceReasonCommentNode
import de.lanrovo.cards.impl.presentation.management.settings.replacement.confirmation.CardReplacementConfirmationArgs
import de.lanrovo.cards.impl.presentation.management.settings.replacement.confirmation.ReplacementConfirmationEvent
import de.lanrovo.cards.impl.presentation.management.settings.replacement.confirmation.ReplacementConfirmationNode
import de.lanrovo.cards.impl.presentation.management.settings.setcardpin.CardsSetPinParentNode
import de.lanrovo.cards.impl.presentation.management.settings.setcardpin.SetCardPinResult
import de.lanrovo.cards.impl.presentation.management.settings.setspendinglimit.CardSetSpendingLimitArgs
import de.lanrovo.cards.impl.presentation.management.settings.setspendinglimit.SetSpendingLimitNode
import de.lanrovo.cards.impl.presentation.management.settings.setspendinglimit.result.SetSpendingLimitResult
import de.lanrovo.cards.impl.presentation.management.settings.spendinglimits.SpendingLimitsNode
import de.lanrovo.cards.impl.presentation.management.settings.spendinglimits.result.SpendingLimitsResult
import de.lanrovo.cards.impl.presentation.management.settings.unlockspendinglimit.UnlockSpendingLimitNode
import de.lanrovo.cards.impl.presentation.management.terminate.CardsTerminateNodeRoot
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.customersupport.navigation.ChatBotNodeFactory
import de.lanrovo.customersupport.navigation.ChatTarget
import de.lanrovo.customersupport.navigation.ConversationTarget
import de.lanrovo.navigation.composable.ModalElement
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
import de.lanrovo.navigation.node.result.startForResult
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.timeline.navigation.TransactionDetailsPublicTarget
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * savedState and initialTarget are read only by the default modalStack expression, so both are
 * ignored when a stack is passed in. back is called when Management reports Close.
 * onCardTerminated goes unchanged to the terminate flow. onUpgradeCard receives either Virtual or
 * a Replacement built from the replacement or terminate paths.
 */
class CardsManagementNodeRoot(
    context: NodeContext,
    savedState: Map<String, Any?>? = null,
    initialTarget: Target = Target.Management,
    private val modalStack: ModalStack<Target> = ModalStack(
        initialElement = initialTarget,
        savedState = savedState
    ),
    private val back: () -> Unit,
    private val onCardTerminated: (Boolean) -> Unit,
    private val onUpgradeCard: (CardUpgradeType) -> Unit
) : NavigationNode<CardsManagementNodeRoot.Target>(
    context,
    modalStack
) {
    sealed class Target : Parcelable {
        @Parcelize
        data object AtmPolicy : Target()

        @Parcelize
        data object ReplaceCard : Target()

        /**
         * Reached two ways: from ReplaceCard with the reason and comment from its event, or from
         * ReplaceReason with reason OTHER and the typed comment.
         */
        @Parcelize
        data class ReplaceReasonConfirm(
            val currentCardType: CardType,
            val replacementCardReason: ReplacementReason,
            val comment: String?
        ) : Target()

        /**
         * Carries only the card type; the reason is fixed to OTHER when the comment screen
         * finishes.
         */
        @Parcelize
        data class ReplaceReason(val currentCardType: CardType) : Target()

        @Parcelize
        data object Management : Target()

        @Parcelize
        data object Settings : Target()

        @Parcelize
        data class ChatBot(
            val contextCategory: String,
            val contextParams: Map<String, @RawValue Any>
        ) : Target()

        @Parcelize
        data object TerminateCard : Target()

        @Parcelize
        data object SetCardPin : Target()

        @Parcelize
        data object SpendingLimits : Target()

        /**
         * Pushed on top of SpendingLimits with the args that screen hands over, so both entries
         * stay stacked.
         */
        @Parcelize
        data class SetSpendingLimit(val args: CardSetSpendingLimitArgs) : Target()

        @Parcelize
        data object DebugTransactions : Target()

        /**
         * One entry is pushed for each item tapped in DebugTransactions.
         */
        @Parcelize
        data class DebugTransactionDetails(
            val item: DebugTransactionsState.DebugTransactionItem
        ) : Target()

        @Parcelize
        data object UnlockSpendingLimit : Target()
    }

    /**
     * Set in onCreate; resolve reads it only when Management emits PushProvisioning.
     */
    @Inject
    lateinit var pushProvisioningHandler: PushProvisioningHandler

    /**
     * Builds the AtmPolicy screen node; set in onCreate.
     */
    @Inject
    lateinit var atmPolicyNodeFactory: AtmPolicyNodeFactory

    /**
     * Builds the ChatBot screen node; set in onCreate.
     */
    @Inject
    lateinit var chatBotNodeFactory: ChatBotNodeFactory

    /**
     * Each child's callbacks close over modalStack, so a child only changes this node's own stack.
     * The exceptions are Close, transaction details, public targets, push provisioning and the
     * upgrade or terminated callbacks, which hand control outward instead.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode = when (target) {
        Target.Management -> ManagementNode(context) { event ->
            when (event) {
                ManagementEvent.OpenSettings -> modalStack.push(Target.Settings)
                // Leaves the whole flow through the owner instead of popping, since Management is
                // the default bottom entry.
                ManagementEvent.Close -> back()
                is ManagementEvent.TransactionDetails ->
                    pushPublicTarget(TransactionDetailsPublicTarget.Transaction(event.transactionId))
                // Settings pushes the same target, so the terminate flow can be opened from either
                // screen.
                ManagementEvent.TerminateCard -> modalStack.push(Target.TerminateCard)
                // Goes straight to the owner without touching the stack.
                ManagementEvent.VirtualUpgrade -> onUpgradeCard(CardUpgradeType.Virtual)
                is ManagementEvent.ChatBot -> {
                    modalStack.push(Target.ChatBot(event.contextCategory, event.contextParams))
                }

                is ManagementEvent.PushProvisioning -> {
                    // interop.activity is read when the event arrives, not when the node is built.
                    pushProvisioningHandler.startPushProvisioningFlow(
                        activity = interop.activity,
                        flow = event.flow
                    )
                }
            }
        }

        is Target.Settings -> SettingsNode(context) { event ->
            when (event) {
                // Pops Settings, uncovering whatever lies below it, which is Management in the
                // default flow.
                SettingsEvent.Back -> modalStack.pop()
                is SettingsEvent.OpenPublicTarget -> pushPublicTarget(event.launchMode)
                is SettingsEvent.OpenPublicTargetOther -> pushPublicTarget(event.launchMode)
                SettingsEvent.AtmPolicy -> modalStack.push(Target.AtmPolicy)
                SettingsEvent.OpenDebugTransactions -> modalStack.push(Target.DebugTransactions)
                SettingsEvent.TerminateCard -> modalStack.push(Target.TerminateCard)
                SettingsEvent.SetCardPin -> modalStack.push(Target.SetCardPin)
                is SettingsEvent.SpendingLimits -> modalStack.push(Target.SpendingLimits)
                SettingsEvent.UnlockSpendingLimit -> modalStack.push(Target.UnlockSpendingLimit)
                SettingsEvent.ReplaceCard -> modalStack.push(Target.ReplaceCard)
            }
        }

        Target.DebugTransactions -> DebugTransactionsNode(context) { item ->
            modalStack.push(Target.DebugTransactionDetails(item = item))
        }

        is Target.DebugTransactionDetails -> DebugTransactionDetailsNode(
            context = context,
            item = target.item
        )

        // Termination is reported to the owner unchanged. A replacement chosen here always carries
        // a null comment, unlike the route through ReplaceReason.
        Target.TerminateCard -> CardsTerminateNodeRoot(
            context = context,
            onCardTerminated = onCardTerminated,
            onCardReplace = { currentCardType, replacementCardReason ->
                onUpgradeCard(
                    CardUpgradeType.Replacement(
                        currentCardType = currentCardType,
                        reason = replacementCardReason,
                        comment = null
                    )
                )
            }
        )

        // Title and description come from this module's string resources, wrapped as Text.
        Target.AtmPolicy -> atmPolicyNodeFactory.create(
            context,
            AtmPolicyUiModel(
                title = Text.string(R.string.atm_policy_title),
                description = Text.string(R.string.atm_policy_subtitle)
            )
        )

        is Target.ChatBot -> {
            // Category and params are passed on unchanged, and closing the chat pops its own
            // entry.
            chatBotNodeFactory.create(
                context,
                ChatTarget.Conversation(
                    ConversationTarget.CreateConversationWithDataTarget(
                        contextCategory = target.contextCategory,
                        contextParams = target.contextParams
                    )
                ),
                onClose = { modalStack.pop() }
            )
        }

        Target.SetCardPin -> CardsSetPinParentNode(context).startForResult(
            SetCardPinResult
        )

        // Choosing a limit pushes SetSpendingLimit above this entry instead of replacing it.
        Target.SpendingLimits -> SpendingLimitsNode(
            context = context,
            onSetSpendingLimit = { args -> modalStack.push(Target.SetSpendingLimit(args)) }
        ).startForResult(SpendingLimitsResult)

        is Target.SetSpendingLimit -> SetSpendingLimitNode(
            context = context,
            args = target.args
        ).startForResult(key = SetSpendingLimitResult)

        // ConfirmReplacement goes straight to confirmation; ChooseReason first opens the comment
        // screen for that card type.
        Target.ReplaceCard -> ReplaceCardNode(context) { navigationEvent ->
            when (navigationEvent) {
                is ReplacementEvent.ConfirmReplacement -> modalStack.push(
                    Target.ReplaceReasonConfirm(
                        currentCardType = navigationEvent.currentCardType,
                        replacementCardReason = navigationEvent.reason,
                        comment = navigationEvent.comment
                    )
                )

                is ReplacementEvent.ChooseReason -> modalStack.push(
                    Target.ReplaceReason(navigationEvent.currentCardType)
                )
            }
        }

        is Target.ReplaceReason -> {
            // Finishing pushes the confirmation above this entry, so dismissing the confirmation
            // returns here with the comment screen still in place.
            ReplaceReasonCommentNode(
                context,
                onFinish = { comment ->
                    modalStack.push(
                        Target.ReplaceReasonConfirm(
                            currentCardType = target.currentCardType,
                            replacementCardReason = ReplacementReason.OTHER,
                            comment = comment
                        )
                    )
                },
                onBack = { modalStack.pop() }
            )
        }

        is Target.ReplaceReasonConfirm -> ReplacementConfirmationNode(
            context = context,
            args = CardReplacementConfirmationArgs(
                currentCardType = target.currentCardType,
                replacementCardReason = target.replacementCardReason,
                comment = target.comment
            )
        ) { event ->
            when (event) {
                // Dismiss only pops the confirmation entry, and the screens below it stay.
                ReplacementConfirmationEvent.Dismiss -> modalStack.pop()
                is ReplacementConfirmationEvent.Confirm -> {
                    // The confirm entry is popped before the upgrade is handed out. For example, a
                    // stack of Management, Settings, ReplaceCard, ReplaceReason and
                    // ReplaceReasonConfirm is left with the first four.
                    modalStack.pop()
                    // Built from the event's values, not from the target's arguments.
                    onUpgradeCard(
                        CardUpgradeType.Replacement(
                            currentCardType = event.currentCardType,
                            reason = event.reason,
                            comment = event.comment
                        )
                    )
                }
            }
        }

        // The event value is ignored: any navigation event from this screen calls replaceRoot with
        // Management rather than popping.
        Target.UnlockSpendingLimit -> UnlockSpendingLimitNode(
            context = context,
            onNavigationEvent = { modalStack.replaceRoot(Target.Management) }
        )
    }

    /**
     * Draws all visible entries on top of each other in one Box. Each entry gets a transition
     * modifier built from the container size in dp and its source and destination states. The Box
     * drops its fill modifiers and pads for status bars when the topmost child asks for full
     * screen.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // Used for the Box whenever the topmost child does not request full screen.
        val wrapSizeModifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()

        // Default transition for every entry that is not switched to the plain AnimatedTransition
        // below.
        val modalHandler = rememberModalTransitionHandler()

        val coroutineScope = rememberCoroutineScope()
        // All three arguments are ignored and pop() takes no element, so a dismiss always pops the
        // top entry, whichever element triggered it. Remembering by modalStack keeps the same
        // lambda across recompositions.
        val onDismiss: (NavElement<Target, ModalStack.ModalEntryState>, NavStack.ScreenState<Target, ModalStack.ModalEntryState>, Boolean) -> Unit = remember(
            modalStack
        ) {
            { _, _, _ ->
                coroutineScope.launch { modalStack.pop() }
            }
        }

        // Every entry is wrapped in ModalElement with outside clicks disabled, so dismissal goes
        // through onDismiss only.
        val content: @Composable (
            element: NavElement<Target, ModalStack.ModalEntryState>,
            snapshot: NavStack.ScreenState<Target, ModalStack.ModalEntryState>,
            modifier: Modifier,
            childContent: @Composable () -> Unit
        ) -> Unit = remember(modalStack) {
            { element, snapshot, elementModifier, childContent ->
                ModalElement(
                    element = element,
                    snapshot = snapshot,
                    modifier = elementModifier,
                    dismissOnOutsideClick = false,
                    onDismiss = onDismiss,
                    content = childContent
                )
            }
        }
        val density = LocalDensity.current
        // Stays 0x0 until the Box is first measured, so entries composed before that start their
        // TransitionState with a zero size.
        val size = remember { mutableStateOf(IntSize(0, 0)) }
        val currentSize = size.value
        // Reading size.value above makes a new size rebuild this derived value, converting pixels
        // to dp with the current density. For example, 1080x2400 px at density 2.625 becomes about
        // 411.4x914.3 dp.
        val containerSize = remember(currentSize) {
            derivedStateOf {
                with(density) {
                    size.value.toSize().toDpSize()
                }
            }
        }
        // Null until the stack emits a screen state; nothing is drawn inside the Box until then.
        val screenState = modalStack.screenState.subscribeAsState(null)
        // Only the topmost visible entry decides full screen. A key whose child has not been
        // created yet counts as not full screen.
        val lastVisibleKey = screenState.value?.visible?.lastOrNull()?.key
        val isFullScreenRequested = if (lastVisibleKey != null) {
            getChild(lastVisibleKey)?.isFullScreen() ?: false
        } else {
            false
        }
        val contentModifier = if (isFullScreenRequested) {
            // Insets are applied even while the status bar is hidden, and the fill modifiers are
            // not applied in this case.
            Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        } else {
            wrapSizeModifier
        }
        // Every measured size is written back into size, which drives containerSize above.
        Box(
            modifier = Modifier.then(contentModifier).onSizeChanged { x: IntSize -> size.value = x },
            contentAlignment = Alignment.TopStart
        ) {
            // Keying by entry id keeps each entry's remembered child node and transition state
            // when other entries are added or removed.
            screenState.value?.let { x: NavStack.ScreenState<Target, ModalStack.ModalEntryState> ->
                x.visible.forEach { navElement ->
                    key(navElement.key.id) {
                        // A fit-height entry animates with the plain transition; the entry above it, if any, decides.
                        var fitHeight = getChild(navElement.key)?.isFitHeightSize() ?: false
                        // The entry's position among the visible entries, used to find the entry
                        // directly above it.
                        val index = x.visible.indexOf(navElement)
                        val transitionHandler: TransitionHandler<ModalStack.ModalEntryState> = run {
                            // For visible entries [A, B] where B is fit-height, A takes
                            // AnimatedTransition. B has nothing above it, so its own size decides.
                            if (x.visible.size > index + 1) {
                                // If the entry above has no child yet, this entry falls back to
                                // the modal handler whatever its own size.
                                val nextChild = getChild(x.visible[index + 1].key) ?: return@run modalHandler
                                fitHeight = nextChild.isFitHeightSize()
                            }
                            if (fitHeight) AnimatedTransition<ModalStack.ModalEntryState>() else modalHandler
                        }
                        // Read on every composition, but kept only when a new TransitionState is
                        // created for this element.
                        val sizeValue = containerSize.value
                        // The child node is looked up or created once per entry id and kept for as
                        // long as the key stays composed.
                        val childNode = remember(navElement.key.id) { getOrCreateChild(navElement.key) }
                        // Rebuilt whenever navElement changes, for example when its destination
                        // state changes, using the container size at that moment.
                        val transitionState = remember(navElement) {
                            TransitionState(sizeValue, navElement.sourceState, navElement.destinationState)
                        }
                        content(
                            navElement,
                            x,
                            transitionHandler.handle(transitionState) {
                                // Reports this element to the stack once its transition ends.
                                modalStack.onTransitionFinished(navElement)
                            }.transitionModifier
                        ) {
                            // The child gets an empty Modifier; its placement comes from the
                            // transition modifier passed to ModalElement.
                            childNode.View(Modifier)
                        }
                    }
                }
            }
        }
    }

    /**
     * Any child that requests to finish also closes its own modal entry: the base handling pops it.
     */
    override fun onChildRequestedFinish(node: NavNode, metadata: Map<String, Any>?) {
        super.onChildRequestedFinish(node, metadata)
    }

    /**
     * single() throws when the app holds no CardsComponent or more than one. Injection runs before
     * super.onCreate, so the lateinit fields are already set when the base creation continues.
     */
    override fun onCreate() {
        AppDiHolder.components
            .filterIsInstance<CardsDiModule.CardsComponent>()
            .single()
            .cardsComponentFactory
            .create()
            .inject(this)
        super.onCreate()
    }
}

/**
 * Dismiss handler for one modal entry, shaped as a three-argument function so it can be passed
 * directly as a decorator callback. All work runs on the given scope.
 */
class ModalEntryLauncher(
    private val scope: CoroutineScope,
    private val node: NavigationNode<*>,
) : (
    Boolean,
    Boolean,
    NavElement<Target, ModalStack.ModalEntryState>,
) -> Unit {
    // The child is always notified of the dismissal; only the first flag decides whether the entry is popped.
    override fun invoke(
        shouldPopFromStack: Boolean,
        secondFlag: Boolean,
        entry: NavElement<Target, ModalStack.ModalEntryState>,
    ) {
        scope.launch {
            // A missing child, or one that is not a DismissablePlugin, is skipped without
            // notification.
            node.getChild(entry.key)
                .let { dismissableNode ->
                    if (dismissableNode is DismissablePlugin) {
                        dismissableNode.onDismiss()
                    }
                }

            // modalPop receives the given entry, so this pops that specific entry rather than the
            // top one.
            if (shouldPopFromStack) {
                (node.stack as ModalStack<Target>).modalPop(entry)
            }
        }
    }
}

/**
 * Picks the decorator for one entry from its position in the snapshot, whether this node is
 * visible, and the stack types of the child and of this node's parent. Branch order matters: a
 * visible first entry becomes the main screen whatever its parent's stack is.
 */
class ModalNodeContent(
    private val node: NavigationNode<*>,
    private val visible: Boolean,
    private val onDismiss: (
        shouldPopFromStack: Boolean,
        secondFlag: Boolean,
        entry: NavElement<Target, ModalStack.ModalEntryState>,
    ) -> Unit,
) {
    @Composable
    operator fun invoke(
        entry: NavElement<Target, ModalStack.ModalEntryState>,
        snapshot: NavStack.ScreenState<Target, ModalStack.ModalEntryState>,
        modifier: Modifier,
        content: @Composable () -> Unit,
    ) {
        // A missing child or missing config gives not non-dismissible, a null size and not
        // fit-height.
        val child = node.getChild(entry.key)
        val isNonDismissible =
            child?.modalNodeConfig?.isNonDismissible == true
        val modalNodeSize = child?.modalNodeConfig?.modalNodeSize
        val fitHeightModal = modalNodeSize == ModalNodeSize.FitHeightSize
        // Non-null only when the entry's child is itself a navigation node, which the second
        // branch needs to inspect its stack.
        val nodeToDisplay = node.getChild(entry.key) as? NavigationNode<*>
        val parentNode = node.parent
        // Index 0 is the bottom visible entry; isSecond refers to the one directly above it.
        val indexOfEntry = snapshot.visible.indexOf(entry)
        val isFirst = indexOfEntry == 0
        val isSecond = indexOfEntry == 1

        if (visible && isFirst) {
            // Every main screen decorator here sends shouldPopFromStack true and secondFlag false
            // with its own entry.
            MainScreenDecorator(
                content = content,
                isMainScreen = true,
                isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED,
                entry = entry,
                onDismiss = remember(onDismiss, entry) {
                    { onDismiss(true, false, entry) }
                },
                isInBackStack = false,
            )
        } else if (nodeToDisplay?.stack is ModalStack<*> && parentNode?.stack !is BackStack<*>) {
            // Any entry whose own node hosts a ModalStack is treated as a main screen at any
            // index, unless the parent's stack is a BackStack. This includes the case where there
            // is no parent.
            MainScreenDecorator(
                content = content,
                isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED,
                entry = entry,
                onDismiss = remember(onDismiss, entry) {
                    { onDismiss(true, false, entry) }
                },
                isInBackStack = false,
            )
        } else if (parentNode?.stack is BackStack<*> && isFirst) {
            // Reached for a first entry under a BackStack parent only when this node is not
            // visible, since a visible first entry is caught by the first branch.
            MainScreenDecorator(
                content = content,
                entry = entry,
                onDismiss = remember(onDismiss, entry) {
                    { onDismiss(true, false, entry) }
                },
                isInBackStack = true,
            )
        } else {
            val hasBackStackParent = parentNode?.stack is BackStack<*>
            // True when the parent is root and this is the bottom entry, or when this node is root
            // and this is the second entry.
            val isRootLevelEntry =
                (parentNode?.isRoot == true && isFirst) || (node.isRoot && isSecond)

            // Only the fourth or later visible entry gets a background: index 3 yes, index 2 no,
            // and never while this node is not visible.
            val showBackground = visible && snapshot.visible.indexOf(entry) > 2

            // The two dismiss flags come from the decorator and are forwarded together with this
            // entry. The lambda is remembered per onDismiss and entry.
            ModalDecorator(
                entry,
                content,
                remember(onDismiss, entry) {
                    { shouldPopFromStack: Boolean, secondFlag: Boolean ->
                        onDismiss(
                            shouldPopFromStack,
                            secondFlag,
                            entry,
                        )
                    }
                },
                isRootLevelEntry,
                showBackground,
                modifier,
                hasBackStackParent,
                isNonDismissible,
                fitHeightModal,
            )
        }
    }

}

/**
 * Holds a node so that its Compose call can be handed around as a composable value.
 */
class NodeContentComposable(
    private val node: NavNode,
) {
    @Composable
    operator fun invoke() {
        node.Compose()
    }

}

/**
 * The argument is ignored; the stack is told by id that this entry's transition finished.
 */
class TransitionFinishedCallback(
    private val node: NavigationNode<*>,
    private val entry: NavElement<Target, ModalStack.ModalEntryState>,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        node.stack.onTransitionFinished(entry.key.id)
    }
}

/**
 * Writes each measured size into the shared state that ModalSizeProvider reads.
 */
class ModalSizeCallback(
    private val state: MutableState<IntSize>,
) : (IntSize) -> Unit {
    override fun invoke(it: IntSize) {
        state.value = it
    }
}

/**
 * Converts the current pixel size to dp on every call, so it always reflects the latest value
 * written by ModalSizeCallback. Before any measurement that value is whatever the state started
 * with.
 */
class ModalSizeProvider(
    private val density: Density,
    private val state: MutableState<IntSize>,
) : () -> DpSize {
    override fun invoke(): DpSize =
        with(density) {
            state.value.toSize().toDpSize()
        }
}
