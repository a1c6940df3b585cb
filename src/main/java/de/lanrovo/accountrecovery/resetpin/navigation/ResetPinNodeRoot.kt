/*
 * Hosts the PIN reset flow as a stack of screens that each report back through callbacks. resolve
 * turns each Target entry into a child node, and those callbacks push the next Target, pop back,
 * or hand an AccountRecoveryResult to next. Routes run from SMS code, PUK or security questions,
 * through optional KYC re-authentication, to entering and confirming the new PIN, and on to an
 * optional phone number update. View draws every visible stack entry. It picks a slide or
 * fit-height transition per entry and adds status bar padding when the top screen is full screen.
 */
package de.lanrovo.accountrecovery.resetpin.navigation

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import de.lanrovo.accountrecovery.common.AccountRecoveryResult
import de.lanrovo.accountrecovery.resetpin.di.ResetPinComponent
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinKycArgs
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinSecurityQuestionArgs
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinSmsArgs
import de.lanrovo.accountrecovery.resetpin.presentation.emailinstruction.EmailInstructionNode
import de.lanrovo.accountrecovery.resetpin.presentation.enterpuk.EnterPukNode
import de.lanrovo.accountrecovery.resetpin.presentation.enterpuk.PukScreenArgs
import de.lanrovo.accountrecovery.resetpin.presentation.newpin.confirm.ConfirmPinArgs
import de.lanrovo.accountrecovery.resetpin.presentation.newpin.confirm.ConfirmPinNode
import de.lanrovo.accountrecovery.resetpin.presentation.newpin.enter.EnterPinArgs
import de.lanrovo.accountrecovery.resetpin.presentation.newpin.enter.EnterPinNode
import de.lanrovo.accountrecovery.resetpin.presentation.securityquestion.SecurityQuestionNode
import de.lanrovo.accountrecovery.resetpin.presentation.securityquestion.toParameters
import de.lanrovo.accountrecovery.resetpin.presentation.smscode.SmsCodeNode
import de.lanrovo.accountrecovery.resetpin.presentation.smscode.toParameters
import de.lanrovo.accountrecovery.resetpin.presentation.updatephonenumberprompt.UpdatePhoneNumberConfig
import de.lanrovo.accountrecovery.resetpin.presentation.updatephonenumberprompt.UpdatePhoneNumberPromptContract
import de.lanrovo.accountrecovery.resetpin.presentation.updatephonenumberprompt.UpdatePhoneNumberPromptNode
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineKycType
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineReAuthParams
import de.lanrovo.kyc.fourthline.v2.publicapi.KycFourthlineNodeFactory
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.startForResult
import de.lanrovo.navigation.transition.FitHeightTransitionHandler
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionParams
import de.lanrovo.pininput.PinInputResult
import de.lanrovo.profile.navigation.ProfileTargetFlow
import de.lanrovo.profile.personaldata.phone.navigation.ProfileChangePhoneNumberNodeFactory
import de.lanrovo.profile.personaldata.phone.navigation.args.AuthType
import de.lanrovo.profile.personaldata.phone.navigation.args.ChangePhoneNumberArgs
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The backStack starts with the given target as its only entry and restores from
 * context.savedState, so a recreated node resumes where it was. The next callback receives the
 * flow's final result and is only called from resolve's callbacks.
 */
internal class ResetPinNodeRoot(
    context: NodeContext,
    private val target: Target,
    private val backStack: BackStack<Target> = BackStack(target, savedState = context.savedState),
    private val next: (nodeResult: AccountRecoveryResult) -> Unit,
) : NavigationNode<ResetPinNodeRoot.Target>(
    context,
    backStack,
) {

    /**
     * These factories are set by inject in onCreate, so resolving KycFlow or UpdatePhoneNumber
     * before onCreate would hit an uninitialized lateinit.
     */
    @Inject
    lateinit var kycFourthlineNodeFactory: KycFourthlineNodeFactory

    @Inject
    lateinit var changePhoneNumberNodeFactory: ProfileChangePhoneNumberNodeFactory

    /**
     * Entries are Parcelable so the back stack can write them into saved state. Each variant
     * carries the arguments its screen needs.
     */
    sealed class Target : Parcelable {
        @Parcelize
        data class SmsCode(val args: ResetPinSmsArgs) : Target()

        @Parcelize
        data class PukScreen(val args: PukScreenArgs) : Target()

        @Parcelize
        data class SecurityQuestions(val args: ResetPinSecurityQuestionArgs) : Target()

        @Parcelize
        data object PhoneNumberPrompt : Target() {
            /**
             * Gives the entry a fixed string form that is just the object's name.
             */
            override fun toString(): String = "PhoneNumberPrompt"
        }

        @Parcelize
        data class UpdatePhoneNumber(val args: ChangePhoneNumberArgs) : Target()

        @Parcelize
        data object EmailInstructions : Target() {
            override fun toString(): String = "EmailInstructions"
        }

        @Parcelize
        data class KycFlow(val args: ResetPinKycArgs) : Target()

        @Parcelize
        data class ConfirmPin(val args: ConfirmPinArgs) : Target()

        @Parcelize
        data class EnterPin(val args: EnterPinArgs) : Target()
    }

    /**
     * Exactly one ResetPinComponent.ParentComponent must be registered, because single() throws
     * when there are none or more than one.
     */
    override fun onCreate() {
        DiComponentRegistry.components
            .filterIsInstance<ResetPinComponent.ParentComponent>()
            .single()
            .resetPinComponentFactory
            .create(interop.activity)
            .inject(this)
        // Injection runs before super.onCreate(), so the factories are already set when the base
        // class does its own creation work.
        super.onCreate()
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // This is the default slide handler, shared by every entry that does not need the
        // fit-height handler.
        val transitionHandler = rememberBackstackSlider()
        val density = LocalDensity.current
        // Stays 0 by 0 until the first layout pass, when onSizeChanged on the outer Box stores the
        // measured pixel size.
        var containerSize by remember { mutableStateOf(IntSize(0, 0)) }
        // Converts pixels to dp only when containerSize changes. For example, 1080 by 2400 px at
        // density 2.75 gives about 392.7 by 872.7 dp.
        val containerDpSize by remember(containerSize) {
            derivedStateOf { with(density) { containerSize.toSize().toDpSize() } }
        }
        // The value is null until the back stack's first emission, and nothing is drawn until
        // then.
        val screenState by backStack.screenState.subscribeAsState(null)
        // The last visible entry is the top screen, and only it decides whether the container is
        // full screen.
        val topKey = screenState?.visible?.lastOrNull()?.key
        val isFullScreen = if (topKey != null) {
            getChild(topKey)?.isFullScreen() ?: false
        } else {
            false
        }
        Box(
            modifier = modifier
                .then(
                    if (isFullScreen) {
                        // A full-screen top screen keeps its size from the incoming modifier and
                        // only gets padding for the status bar height.
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        // Any other case fills all the space available to the container.
                        Modifier.fillMaxSize()
                    },
                )
                .onSizeChanged { containerSize = it },
        ) {
            // Entries are drawn in stack order, so later ones sit on top. Keying by element.key.id
            // keeps each entry's composition tied to its id.
            screenState?.let { state ->
                state.visible.forEach { element ->
                    key(element.key.id) {
                        val isFitHeight = getChild(element.key)?.isFitHeightSize() ?: false
                        // For visible [A, B, C], B gets nextIndex 2. Since size 3 > 2, C is
                        // checked for fit-height, while C itself falls through to its own
                        // isFitHeight check.
                        val nextIndex = state.visible.indexOf(element) + 1
                        // A fit-height screen (this one, or the one above it) does not slide the screen below.
                        val elementTransitionHandler: TransitionHandler<BackStack.State> =
                            if (state.visible.size > nextIndex) {
                                // The screen above is looked up by key and may be null if it has
                                // no child yet, in which case the default slider applies.
                                val nextChild = getChild(state.visible[nextIndex].key)
                                if (nextChild != null && nextChild.isFitHeightSize()) {
                                    FitHeightTransitionHandler()
                                } else {
                                    transitionHandler
                                }
                            } else if (isFitHeight) {
                                FitHeightTransitionHandler()
                            } else {
                                transitionHandler
                            }
                        // The current dp size is captured here so the params remembered below use
                        // the size at the time this element value appeared.
                        val dpSize = containerDpSize
                        // The child node is created once per entry id and reused across
                        // recompositions.
                        val child = remember(element.key.id) { getOrCreateChild(element.key) }
                        // New params are only built when the element changes, for example when its
                        // source or destination state moves on during a transition.
                        val params = remember(element) {
                            TransitionParams(dpSize, element.sourceState, element.destinationState)
                        }
                        // When the handler reports the transition done, the stack is told which
                        // entry id finished.
                        val transitionModifier = elementTransitionHandler
                            .handle(params) { stack.onTransitionFinished(element.key.id) }
                            .transitionModifier
                        Box(modifier = transitionModifier) {
                            child.Compose()
                        }
                    }
                }
            }
        }
    }

    // Pops when a paused entry is left on the stack, otherwise finishes the whole flow.
    private fun popOrFinish() {
        // A PAUSED entry means a screen is still waiting under the current one, so popping reveals
        // it. With none, the whole flow ends.
        if (backStack.state.value?.find { it ->
                it.destinationState == BackStack.State.PAUSED
            } != null) {
            backStack.pop()
        } else {
            finish()
        }
    }

    /**
     * Any child that asks to finish is removed through popOrFinish after the base class handling,
     * rather than always closing the flow.
     */
    override fun onChildRequestedFinish(
        node: NavNode,
        metadata: Map<String, Any>?,
    ) {
        super.onChildRequestedFinish(node, metadata)
        popOrFinish()
    }

    /**
     * Each callback passed below captures target, so it acts on the arguments of the entry that
     * created the node.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode = when (target) {
        is Target.EnterPin ->
            EnterPinNode(
                context,
                target.args,
                { res ->
                    when (res) {
                        is PinInputResult.ResetPin ->
                            backStack.push(
                                Target.ConfirmPin(
                                    ConfirmPinArgs.ConfirmResetPinArgs(
                                        res.processId,
                                        res.token,
                                        res.pin,
                                    ),
                                ),
                            )

                        is PinInputResult.ResetPinAfterSecurityQuestions ->
                            backStack.push(
                                Target.ConfirmPin(
                                    ConfirmPinArgs.ConfirmResetPinAfterSecurityQuestionArgs(
                                        res.pin,
                                        res.processId,
                                    ),
                                ),
                            )

                        is PinInputResult.ResetPinReKyc ->
                            backStack.push(
                                Target.ConfirmPin(
                                    ConfirmPinArgs.ConfirmResetPinReKycArgs(
                                        res.pin,
                                        res.processId,
                                    ),
                                ),
                            )

                        else -> Unit
                    }
                },
                { popOrFinish() },
            )

        is Target.ConfirmPin ->
            ConfirmPinNode(
                context,
                target.args,
                {
                    // The re-KYC and security-question routes continue to the phone number prompt.
                    // The PUK/SMS route with a token ends the flow and asks for a new login.
                    when (val args = target.args) {
                        is ConfirmPinArgs.ConfirmResetPinReKycArgs, is ConfirmPinArgs.ConfirmResetPinAfterSecurityQuestionArgs -> {
                            backStack.push(Target.PhoneNumberPrompt)
                        }

                        is ConfirmPinArgs.ConfirmResetPinArgs -> {
                            // The SMS and PUK route finishes here without offering the phone
                            // number update.
                            next(AccountRecoveryResult.RequiresLogin())
                        }
                    }
                },
                { popOrFinish() },
            )

        is Target.KycFlow -> kycFourthlineNodeFactory.createReAuth(
            context,
            FourthlineReAuthParams(
                FourthlineKycType.ReAuth.ResetPin,
                target.args.verifying,
            ),
            {
                // Successful re-authentication moves on to entering a new PIN, passing processId
                // and the verifying flag from the KYC args.
                backStack.push(
                    Target.EnterPin(
                        EnterPinArgs.EnterResetPinReKyc(
                            target.args.processId,
                            target.args.verifying,
                        ),
                    ),
                )
            },
            { popOrFinish() },
        )

        // No callbacks are passed, so this screen leaves only through a finish request handled by
        // onChildRequestedFinish.
        Target.EmailInstructions -> EmailInstructionNode(context)
        is Target.UpdatePhoneNumber -> changePhoneNumberNodeFactory.create(
            context,
            ProfileTargetFlow.PersonalData.ChangePhoneNumber.PinUnlocked(target.args),
            UpdatePhoneNumberConfig,
            { popOrFinish() },
        )

        // Prompt events either push the phone number change screen or end the flow. Events not
        // matched below are ignored.
        Target.PhoneNumberPrompt -> UpdatePhoneNumberPromptNode(
            context,
            { eventHandler ->
                when (val navEvent = eventHandler) {
                    is UpdatePhoneNumberPromptContract.NavEvent.UpdatePhoneNumber ->
                        backStack.push(
                            Target.UpdatePhoneNumber(
                                ChangePhoneNumberArgs(
                                    navEvent.region,
                                    navEvent.phoneNumber,
                                    AuthType.PIN,
                                ),
                            ),
                        )

                    // Closing and skipping the prompt both count as a completed reset, because the
                    // PIN was already confirmed before this screen.
                    UpdatePhoneNumberPromptContract.NavEvent.Close,
                    UpdatePhoneNumberPromptContract.NavEvent.Skip,
                    -> next(AccountRecoveryResult.Success)

                    else -> Unit
                }
            },
        )
        is Target.PukScreen -> EnterPukNode(
            context,
            target.args,
            { res ->
                backStack.push(
                    Target.EnterPin(
                        EnterPinArgs.EnterResetPinArgs(res.processId, res.token),
                    ),
                )
            },
            { popOrFinish() },
        )

        is Target.SecurityQuestions -> SecurityQuestionNode(
            context,
            { processId ->
                backStack.push(
                    Target.EnterPin(
                        EnterPinArgs.EnterResetPinAfterSecurityQuestions(processId),
                    ),
                )
            },
            { popOrFinish() },
            { backStack.push(Target.KycFlow(it)) },
            target.args.toParameters(),
        )

        is Target.SmsCode -> SmsCodeNode(
            context,
            target.args.toParameters(),
            { res ->
                if (res.reKycRequired) {
                    // When re-KYC is required after the SMS step, the user goes straight to PIN
                    // entry with verifying set to false.
                    backStack.push(
                        Target.EnterPin(
                            EnterPinArgs.EnterResetPinReKyc(
                                res.processId,
                                false,
                            ),
                        ),
                    )
                } else if (res.pukRequired) {
                    // Popping first swaps the SMS entry for the PUK screen, so going back from PUK
                    // does not return to the SMS code.
                    backStack.pop()
                    backStack.push(Target.PukScreen(PukScreenArgs(res.processId)))
                } else {
                    // When neither re-KYC nor PUK is required, the SMS step only leaves the
                    // current screen or ends the flow.
                    popOrFinish()
                }
            },
            { popOrFinish() },
        ).startForResult(ResetPinRequest.SmsCode)
    }
}
