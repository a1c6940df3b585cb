/*
 * Runs the reset-phone-number recovery flow as a navigation node that maps each sealed Target to a
 * child node and drives a back stack of those targets. Child nodes report back through callbacks.
 * Forward steps push the next Target, back actions go through popOrFinish, and terminal outcomes
 * go to the next callback as an AccountRecoveryResult. The KYC, change-phone-number and reset-PIN
 * factories are injected in onCreate before super.onCreate, so they are set before any of them is
 * used. View draws every visible stack entry with a transition chosen per entry, and adds
 * status-bar padding when the topmost child is full screen.
 */
package de.lanrovo.accountrecovery.resetphonenumber.navigation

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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import de.lanrovo.accountrecovery.common.AccountRecoveryResult
import de.lanrovo.accountrecovery.resetphonenumber.di.ResetPhoneNumberComponent.ResetPhoneNumberComponentHolder
import de.lanrovo.accountrecovery.resetphonenumber.navigation.args.ResetPhoneNumberKycArgs
import de.lanrovo.accountrecovery.resetphonenumber.navigation.args.ResetPhoneNumberPukArgs
import de.lanrovo.accountrecovery.resetphonenumber.presentation.delegate.FlowType
import de.lanrovo.accountrecovery.resetphonenumber.presentation.enterpuk.PukNode
import de.lanrovo.accountrecovery.resetphonenumber.presentation.newphonenumber.enter.EnterPhoneNumberNode
import de.lanrovo.accountrecovery.resetphonenumber.presentation.newphonenumber.enter.EnterResetPhoneNumberArgs
import de.lanrovo.accountrecovery.resetphonenumber.presentation.newphonenumber.verify.VerifyEvent
import de.lanrovo.accountrecovery.resetphonenumber.presentation.newphonenumber.verify.VerifyPhoneNumberNode
import de.lanrovo.accountrecovery.resetphonenumber.presentation.newphonenumber.verify.VerifyResetPhoneNumberArgs
import de.lanrovo.accountrecovery.resetphonenumber.presentation.oldphonenumber.OldPhoneNumberNode
import de.lanrovo.accountrecovery.resetphonenumber.presentation.verifypin.LoginNode
import de.lanrovo.accountrecovery.resetphonenumber.presentation.verifypin.NavigationEvent
import de.lanrovo.accountrecovery.resetphonenumber.presentation.verifypin.ResetPhoneNumberLoginArgs
import de.lanrovo.accountrecovery.resetpin.navigation.ResetPinNodeFactory
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinFlowArgs
import de.lanrovo.accountrecovery.resetpin.presentation.delegate.mapper.toFlowArgs
import de.lanrovo.accountrecovery.resetpin.presentation.updatephonenumberprompt.UpdatePhoneNumberConfig
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineKycType
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineNodeFactory
import de.lanrovo.kyc.fourthline.v2.publicapi.ReAuthArgs
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.BackStack.State as BackStackEntry
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.profile.navigation.ProfileTargetFlow
import de.lanrovo.profile.personaldata.phone.navigation.ProfileChangePhoneNumberNodeFactory
import de.lanrovo.profile.personaldata.phone.navigation.args.ChangePhoneNumberArgs
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * By default the back stack is seeded with target as its first entry and given the context's saved
 * state. next receives terminal results from the verify, login and reset-PIN children.
 */
internal class ResetPhoneNumberNodeRoot(
    context: NodeContext,
    private val target: ResetPhoneNumberNodeRoot.Target,
    private val backStack: BackStack<ResetPhoneNumberNodeRoot.Target> = BackStack(
        initialElement = target,
        savedState = context.savedState,
    ),
    private val next: (result: AccountRecoveryResult) -> Unit,
) : NavigationNode<ResetPhoneNumberNodeRoot.Target>(context = context, stack = backStack) {

    /**
     * Set by inject in onCreate; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var kycFourthlineNodeFactory: FourthlineNodeFactory

    @Inject
    lateinit var changePhoneNumberNodeFactory: ProfileChangePhoneNumberNodeFactory

    @Inject
    lateinit var resetPinNodeFactory: ResetPinNodeFactory

    sealed class Target : Parcelable {

        @Parcelize
        data object OldPhoneNumber : Target()

        @Parcelize
        data class Puk(val args: ResetPhoneNumberPukArgs) : Target()

        @Parcelize
        data class EnterPhoneNumber(val args: EnterResetPhoneNumberArgs) : Target()

        @Parcelize
        data class VerifyPhoneNumber(val args: VerifyResetPhoneNumberArgs) : Target()

        @Parcelize
        data class KycFlow(val args: ResetPhoneNumberKycArgs) : Target()

        @Parcelize
        data class UpdatePhoneNumber(val args: ChangePhoneNumberArgs) : Target()

        @Parcelize
        data class ResetPinFlow(val args: ResetPinFlowArgs) : Target()

        @Parcelize
        data class Login(val args: ResetPhoneNumberLoginArgs) : Target()
    }

    // Pops the back stack if any entry is paused beneath the current one, otherwise finishes the flow.
    internal fun popOrFinish() {
        // If state.value is null, the safe call yields null and the == true check turns that into
        // false, so the flow finishes rather than popping.
        if (backStack.state.value?.any { it.destinationState == BackStack.State.PAUSED } == true) {
            backStack.pop()
        } else {
            finish()
        }
    }

    override fun onCreate() {
        // The flow looks for its component holder among the registered components; single() throws
        // if there is none or more than one. The component is built for the hosting activity and
        // fills the three lateinit factories.
        DiComponentRegistry.components
            .filterIsInstance<ResetPhoneNumberComponentHolder>()
            .single()
            .resetPhoneNumberComponentFactory
            .create(interop.activity)
            .inject(this)
        // Injection comes first so the factories are set before the base class runs its own
        // creation work.
        super.onCreate()
    }

    override fun onChildRequestedFinish(node: NavNode, metadata: Map<String, Any>?) {
        super.onChildRequestedFinish(node, metadata)
        // When a child asks to finish, it is popped if an entry is paused beneath it; if it is the
        // only active entry, the whole flow finishes.
        popOrFinish()
    }

    /**
     * Every branch wires its back or up action to popOrFinish, so back from the first screen ends
     * the flow instead of leaving an empty stack.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode =
        when (target) {
            Target.OldPhoneNumber -> {
                // Starting login pushes a Login target carrying the phone number the user entered
                // on this screen.
                OldPhoneNumberNode(
                    context = context,
                    onBackClicked = { popOrFinish() },
                    onLoginStarted = { phoneNumber ->
                        backStack.push(
                            Target.Login(
                                ResetPhoneNumberLoginArgs(phoneNumber),
                            ),
                        )
                    },
                )
            }

            is Target.Puk -> {
                // A successful PUK entry moves on to entering a new number, using the PUK variant
                // of the args with the processId and token from the PUK result.
                PukNode(
                    context = context,
                    args = target.args,
                    onPukEntered = {
                        backStack.push(
                            Target.EnterPhoneNumber(
                                EnterResetPhoneNumberArgs.EnterResetPhoneNumberPuk(
                                    processId = it.processId,
                                    token = it.token,
                                ),
                            ),
                        )
                    },
                    onBackClick = { popOrFinish() },
                )
            }

            is Target.EnterPhoneNumber -> {
                // The node produces the VerifyResetPhoneNumberArgs itself, and this code only
                // wraps them in a target and pushes it.
                EnterPhoneNumberNode(
                    context = context,
                    args = target.args,
                    navigateNext = { backStack.push(Target.VerifyPhoneNumber(it)) },
                    onBackClicked = { popOrFinish() },
                )
            }

            is Target.VerifyPhoneNumber -> {
                VerifyPhoneNumberNode(
                    context = context,
                    args = target.args,
                    handleEvent = {
                        when (it) {
                            // Verification pushes nothing and ends the flow through next.
                            VerifyEvent.Done -> {
                                next(
                                    AccountRecoveryResult.Success,
                                )
                            }

                            is VerifyEvent.RequiresLogin -> {
                                // Verification hands the number back with RequiresLogin so the
                                // caller can continue with a login for it.
                                next(
                                    AccountRecoveryResult.RequiresLogin(
                                        phoneNumber = it.phoneNumber,
                                    ),
                                )
                            }
                        }
                    },
                    onBackClicked = { popOrFinish() },
                )
            }

            is Target.KycFlow -> {
                // KYC re-authentication runs with the ResetPhoneNumber type and the target's
                // verifying value. On completion, the processId for the next screen comes from the
                // captured target, not from the KYC callback.
                kycFourthlineNodeFactory.createReAuth(
                    context = context,
                    args = ReAuthArgs(
                        FourthlineKycType.ReAuth.ResetPhoneNumber,
                        target.args.verifying,
                    ),
                    navigateNext = {
                        backStack.push(
                            Target.EnterPhoneNumber(
                                EnterResetPhoneNumberArgs.EnterResetPhoneNumberKyc(
                                    processId = target.args.processId,
                                ),
                            ),
                        )
                    },
                    onBackClicked = { popOrFinish() },
                )
            }

            is Target.UpdatePhoneNumber -> {
                // The profile change-number screen is reused in its PIN-unlocked mode with
                // UpdatePhoneNumberConfig, and leaving it pops or finishes this flow.
                changePhoneNumberNodeFactory.create(
                    context,
                    ProfileTargetFlow.PersonalData.ChangePhoneNumber.PinUnlocked(
                        target.args,
                    ),
                    UpdatePhoneNumberConfig,
                    navigateUp = { popOrFinish() },
                )
            }

            is Target.ResetPinFlow ->
                resetPinNodeFactory.create(
                    context,
                    target.args,
                    onResult = next,
                )

            is Target.Login ->
                LoginNode(
                    context = context,
                    args = target.args,
                    navigateNext = { event ->
                        when (event) {
                            // A successful login ends the flow directly without pushing another
                            // screen.
                            NavigationEvent.Success -> {
                                next(AccountRecoveryResult.Success)
                            }

                            is NavigationEvent.UpdatePhoneNumber -> {
                                // The args from the login event are passed through unchanged to
                                // the change-number screen.
                                backStack.push(
                                    Target.UpdatePhoneNumber(
                                        event.args,
                                    ),
                                )
                            }

                            is NavigationEvent.FlowSelected -> {
                                // The chosen recovery route decides the next screen. Kyc pushes
                                // the re-authentication flow and Puk pushes PUK entry, each with
                                // the args from the flow type.
                                when (val flow = event.flowType) {
                                    is FlowType.Kyc -> {
                                        backStack.push(
                                            Target.KycFlow(
                                                flow.args,
                                            ),
                                        )
                                    }

                                    is FlowType.Puk -> {
                                        backStack.push(
                                            Target.Puk(
                                                flow.args,
                                            ),
                                        )
                                    }
                                }
                            }

                            is NavigationEvent.ResetPin -> {
                                // The event's flow type is mapped with toFlowArgs. The reset-PIN
                                // child gets next as its onResult, so its result ends this flow as
                                // well.
                                backStack.push(
                                    Target.ResetPinFlow(
                                        event.flowType.toFlowArgs(),
                                    ),
                                )
                            }
                        }
                    },
                    onBackClicked = {
                        popOrFinish()
                    },
                )
        }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(
        modifier: Modifier,
    ) {
        // The size is taken from this fresh Modifier, not from the modifier parameter.
        val rootModifier = Modifier.fillMaxSize()
        val transitionHandler = rememberBackstackSlider()
        val density = LocalDensity.current
        // Holds the last measured pixel size of the outer Box, which is 0 by 0 until the first
        // onSizeChanged.
        var constraints by remember { mutableStateOf(IntSize(0, 0)) }
        // The pixel size is converted to dp with the current density. For example, 1080 by 2400 px
        // at density 2.625 gives about 411 by 914 dp.
        val availableScreenConstraints by remember(constraints) {
            derivedStateOf {
                with(density) { constraints.toSize().toDpSize() }
            }
        }

        // The state starts as null until the back stack emits, and nothing is drawn until then.
        val screenState by backStack.screenState.subscribeAsState(null)
        // Copying into a plain local val lets later null checks smart cast, which the delegated
        // property does not allow.
        val screen = screenState
        // The last visible entry is the one on top.
        val topMostEntry = screen?.visible?.lastOrNull()?.key
        val isScreenFullScreenApp =
            if (topMostEntry != null) {
                // getChild can return null when the node does not exist yet, and such an entry
                // counts as not full screen.
                getChild(topMostEntry)?.let { isFullScreen(it) } ?: false
            } else {
                false
            }

        val rootModifierWithPadding =
            if (isScreenFullScreenApp) {
                // The padding uses the status-bar insets even while the bars are hidden, so
                // content stays below the status-bar area.
                rootModifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
            } else {
                rootModifier
            }
        Box(
            modifier = Modifier
                .then(rootModifierWithPadding)
                .onSizeChanged { constraints = it },
            contentAlignment = Alignment.TopStart,
        ) {
            screen?.visible?.forEach { entry ->
                key(entry.key.id) {
                    val child = getChild(entry.key)
                    val isCurrentEntryFitHeight = child?.let { isFitHeightSize(it) } ?: false
                    // Fit-height screens animate differently; the entry above decides when there is one.
                    val stateAwareTransitionHandler: TransitionHandler<BackStackEntry> =
                        if ((screen.visible.size) > screen.visible.indexOf(entry) + 1) {
                            // If the visible entries are A and B and B is fit-height, A gets
                            // AnimatedTransition even when A is not fit-height. B is last, so its
                            // own flag decides.
                            val nextChildIndex = screen.visible.indexOf(entry) + 1
                            val nextChild = getChild(screen.visible[nextChildIndex].key)
                            // If the entry above has no node yet, the default slider is used.
                            if (nextChild == null) {
                                transitionHandler
                            } else {
                                val isNextChildFitHeight = isFitHeightSize(nextChild)
                                if (isNextChildFitHeight) {
                                    AnimatedTransition()
                                } else {
                                    transitionHandler
                                }
                            }
                        } else {
                            // The topmost entry has nothing above it, so its own fit-height flag
                            // decides.
                            if (isCurrentEntryFitHeight) {
                                AnimatedTransition()
                            } else {
                                transitionHandler
                            }
                        }
                    val screenSize = availableScreenConstraints
                    // The child node is fetched or created once per entry id and kept across
                    // recompositions.
                    val childNode: NavNode = remember(entry.key.id) { getOrCreateChild(entry.key) }
                    // The state is rebuilt only when entry changes, so it keeps the screen size
                    // from that moment even if the Box is later resized.
                    val transitionState = remember(entry) {
                        TransitionState(
                            screenSize,
                            sourceState = entry.sourceState,
                            destinationState = entry.destinationState,
                        )
                    }
                    // The handler turns the state into a modifier, and tells the stack by entry id
                    // when the animation ends so the stack can settle that entry.
                    val transitionModifier =
                        stateAwareTransitionHandler.handle(
                            transitionState = transitionState,
                            onTransitionFinished = { stack.onTransitionFinished(entry.key.id) },
                        )
                    Box(
                        Modifier.then(transitionModifier.transitionModifier),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The child draws inside the animated Box, so the transition modifier
                        // moves or fades it.
                        childNode.Compose()
                    }
                }
            }
        }
    }
}
