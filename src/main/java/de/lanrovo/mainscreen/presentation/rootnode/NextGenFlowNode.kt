/*
 * Hosts the app's top-level flow, which moves between intro onboarding, a splash-style lock
 * background and the home screen, and lays modal targets such as onboarding, profile, invest and
 * bank transfer over it through the modal stack. resolve turns each back stack target into a child
 * node and wires that child's callbacks either to modalStack pushes or to nextGenViewModel input.
 * View draws every visible back stack entry on top of the one below, and each entry gets a
 * transition chosen by the entry above it. onCreate injects the lateinit dependencies before
 * anything reads them, hands the back stack to mainScreenFlowManager, and then listens for logout
 * resets.
 */
package de.lanrovo.mainscreen.presentation.rootnode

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

import de.lanrovo.cards.navigation.CardsNavigator
import de.lanrovo.core.auth.logout.LogoutResetNavigationUseCase
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.mainscreen.di.MainScreenComponent
import de.lanrovo.mainscreen.navigation.MainScreenNavigator
import de.lanrovo.mainscreen.presentation.home.HomeNode
import de.lanrovo.mainscreen.presentation.rootnode.splash.SplashNode
import de.lanrovo.mainscreen.tabs.MainTab
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.navigationdeeplinks.navigators.DeepLinkNavigator
import de.lanrovo.onboarding.v2.publicapi.OnboardingArgs
import de.lanrovo.onboarding.v2.publicapi.OnboardingNodeFactory
import de.lanrovo.onboarding.v2.publicapi.phonenumber.PhoneNumberArgs
import de.lanrovo.profile.navigation.ProfileTargetFlow

import kotlinx.parcelize.Parcelize

import javax.inject.Inject
import de.lanrovo.mainscreen.presentation.rootnode.NextGenFlowNode.NextGenFlowTarget

/**
 * Unless a back stack is passed in, one is built from initialTarget and nodeContext.savedState,
 * and the same instance is shared with NavigationNode and mainScreenFlowManager.
 */
class NextGenFlowNode(
    nodeContext: NodeContext,
    initialTarget: NextGenFlowTarget,
    private val mainScreenNavigator: MainScreenNavigator,
    private val deepLinkNavigator: DeepLinkNavigator,
    private val cardsNavigator: CardsNavigator,
    private val nextGenViewModel: NextGenViewModel,
    private val mainScreenFlowManager: MainScreenFlowManager,
    private val modalStack: ModalStack<NextGenModalTarget>,
    private val backStack: BackStack<NextGenFlowTarget> = BackStack(initialTarget, savedState = nodeContext.savedState),
) : NavigationNode<NextGenFlowTarget>(nodeContext, backStack) {

    /**
     * Filled by inject in onCreate, and resolve reads it for Intro, so resolving a target before
     * onCreate throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var onboardingNodeFactory: OnboardingNodeFactory

    /**
     * Used only in onCreate, after injection has assigned it.
     */
    @Inject
    lateinit var logoutResetNavigationUseCaseImpl: LogoutResetNavigationUseCase

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val elementsModifier = Modifier.fillMaxSize()
        val transitionHandler: TransitionHandler<BackStack.State> = rememberBackstackSlider()

        // Starts at zero and is updated by the outer Box's onSizeChanged, so transition states
        // created in the first frame see a zero canvas.
        var canvasSize by remember { mutableStateOf(IntSize.Zero) }
        val density = LocalDensity.current

        // Recomputed only when canvasSize changes, converting pixels to dp with the current
        // density; for example, 1080x1920 px at density 3 gives 360x640 dp.
        val canvasDpSize by remember(canvasSize) {
            derivedStateOf { with(density) { canvasSize.toSize().toDpSize() } }
        }

        // Null until the back stack first emits, and while it is null nothing is drawn.
        val entries by backStack.screenState.subscribeAsState(null)
        // Only the topmost visible entry is checked; a missing snapshot, an empty list or a child
        // not yet created all count as not full screen.
        val isFullscreen = entries?.visible?.lastOrNull()?.key
            ?.let { getChild(it) }
            ?.let { isFullScreen(it) }
            ?: false

        // A full screen top element only gets the status bar insets instead of filling the size
        val statusBarModifier = if (isFullscreen) {
            // In this branch the Box gets no fillMaxSize, so canvasSize follows the padded content
            // size.
            Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        } else {
            elementsModifier
        }

        Box(
            Modifier
                .then(statusBarModifier)
                .onSizeChanged { canvasSize = it },
        ) {
            // Entries are drawn in list order, so later entries sit on top inside the Box.
            entries?.let { snapshot ->
                snapshot.visible.forEach { element ->
                    key(element.key.id) {
                        // This is the entry's own fit-height flag, and it is replaced below when
                        // another entry sits above this one.
                        var isFitHeight = getChild(element.key)?.let { isFitHeightSize(it) } ?: false

                        val backstackElementIndex = snapshot.visible.indexOf(element)
                        val listSize = snapshot.visible.size

                        // The element above decides the transition; without a resolved child the slider is used
                        val previousToUse: TransitionHandler<BackStack.State> = run {
                            // With three visible entries, index 1 looks at index 2, while the top
                            // entry at index 2 has no entry above and keeps its own flag.
                            if (listSize > backstackElementIndex + 1) {
                                val previousKey = snapshot.visible[backstackElementIndex + 1].key
                                val previousChild = getChild(previousKey) ?: return@run transitionHandler
                                isFitHeight = isFitHeightSize(previousChild)
                            }
                            // A fit-height entry above, or a fit-height top entry, gets
                            // AnimatedTransition, and everything else uses the remembered slider.
                            if (isFitHeight) {
                                AnimatedTransition()
                            } else {
                                transitionHandler
                            }
                        }

                        // The child is resolved or created once per entry id and reused across
                        // recompositions.
                        val child = remember(element.key.id) { getOrCreateChild(element.key) }

                        // Keyed only on element, so canvasDpSize is captured when the entry first
                        // appears and later size changes do not reach an existing transition
                        // state.
                        val transitionState = remember(element) {
                            TransitionState(
                                canvasDpSize,
                                element.sourceState,
                                element.destinationState,
                            )
                        }

                        // When the animation finishes the stack is told which entry id completed,
                        // and the returned modifier wraps the child's content.
                        previousToUse.handle(transitionState) {
                            stack.onTransitionFinished(element.key.id)
                        }.let { transition ->
                            Box(
                                modifier = Modifier.then(transition.transitionModifier)
                            ) {
                                with(child) { Compose() }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The when is exhaustive over the sealed target class, so adding a target requires a branch
     * here.
     */
    override fun resolve(target: NextGenFlowTarget, context: NodeContext): NavNode = when (target) {
        NextGenFlowTarget.Intro -> {
            // The first callback opens phone number entry in the Login flow and the second in the
            // AccountCreation flow, both as modals.
            onboardingNodeFactory.createIntro(
                context,
                {
                    modalStack.push(
                        NextGenModalTarget.Onboarding(
                            OnboardingArgs.PhoneNumberScreen(
                                PhoneNumberArgs(
                                    PhoneNumberArgs.Flow.Login,
                                )
                            )
                        )
                    )
                },
                {
                    modalStack.push(
                        NextGenModalTarget.Onboarding(
                            OnboardingArgs.PhoneNumberScreen(
                                PhoneNumberArgs(
                                    PhoneNumberArgs.Flow.AccountCreation,
                                )
                            )
                        )
                    )
                },
            )
        }

        NextGenFlowTarget.LockBackground -> {
            // The lock background shows SplashNode and needs only the two navigators.
            SplashNode(context, mainScreenNavigator, deepLinkNavigator)
        }

        is NextGenFlowTarget.Main -> {
            // The callbacks are positional; most push a modal target, the payout, add money and
            // transfer actions go to the view model input, and the last one forwards to
            // mainScreenNavigator.
            HomeNode(
                context,
                target.tab,
                mainScreenNavigator,
                deepLinkNavigator,
                nextGenViewModel,
                cardsNavigator,
                {
                    modalStack.push(NextGenModalTarget.Profile(ProfileTargetFlow.Main(it)))
                },
                { modalStack.push(NextGenModalTarget.Invest) },
                { nextGenViewModel.input.onPayoutButtonClick() },
                { nextGenViewModel.input.onAddMoneyButtonClick() },
                { transferParams ->
                    modalStack.push(NextGenModalTarget.BankTransfer(transferParams))
                },
                { hasValidIban ->
                    nextGenViewModel.input.onTransferButtonClick(hasValidIban)
                },
                { input ->
                    modalStack.singleTop(
                        NextGenModalTarget.TransactionAuthenticationChallenge(input),
                        true,
                    )
                },
                { args ->
                    modalStack.push(NextGenModalTarget.SuperSearchFullSection(args))
                },
                { publicTarget ->
                    mainScreenNavigator.openPublicTarget(publicTarget)
                }
            )
        }
    }

    override fun onCreate() {
        // single() throws unless exactly one MainScreenComponent.ComponentHolder is registered,
        // and the created component fills the @Inject fields of this node.
        DiComponentRegistry
            .components
            .filterIsInstance<MainScreenComponent.ComponentHolder>()
            .single()
            .mainScreenComponentFactory.create(this, mainScreenNavigator, deepLinkNavigator)
            .inject(this)

        // The manager gets this node's back stack before super.onCreate runs, so its later calls
        // such as pushIntro have a stack to work on.
        mainScreenFlowManager.setBackStack(backStack)

        super.onCreate()

        // Every reset action emitted after logout makes the flow manager push the intro.
        logoutResetNavigationUseCaseImpl.observeResetLogoutNavigationAction().consume {
            mainScreenFlowManager.pushIntro()
        }
    }

    sealed class NextGenFlowTarget : Parcelable {
        @Parcelize
        data class Main(val tab: MainTab) : NextGenFlowTarget()

        @Parcelize
        object Intro : NextGenFlowTarget()

        @Parcelize
        object LockBackground : NextGenFlowTarget()
    }
}
