/*
 * Hosts the add money flow as a navigation node over a back stack of AddMoneyTarget entries:
 * resolve turns each target into a child node, and View draws the visible entries with a slide,
 * fade or animated transition. Child callbacks and send forward events to a lazily built
 * coordinator, whose navigation handler works on the same back stack and on the modal stack, so
 * the coordinator's navigation changes what View shows. Coordinator state is written under
 * COORDINATOR_STATE_KEY when state is saved and read back in init from context.savedState.
 * onCreate must inject featureFlagProvider before a PaymentMethodsList target is resolved, because
 * resolve reads that lateinit field.
 */
package de.lanrovo.payment.v2.addmoney

import android.os.Parcel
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

import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.feature.flag.PaymentMethodsCoroutinesFeature
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackFader
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NodeRouter
import de.lanrovo.navigation.node.result.NodeResultListener
import de.lanrovo.navigation.node.result.startForResult
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.payment.publicapi.v2.addmoney.bankaccount.BankTransferArgs
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentFlowParams
import de.lanrovo.payment.v2.addmoney.di.AddMoneyComponents
import de.lanrovo.payment.v2.addmoney.domain.models.SelectedPaymentCredentials
import de.lanrovo.payment.v2.addmoney.navigation.AddMoneyCoordinator
import de.lanrovo.payment.v2.addmoney.navigation.AddMoneyNavigationHandler
import de.lanrovo.payment.v2.addmoney.navigation.AddMoneyTransitionType
import de.lanrovo.payment.v2.addmoney.navigation.PaymentStateStore
import de.lanrovo.payment.v2.addmoney.presentation.amount.amount.AmountScreenParams
import de.lanrovo.payment.v2.addmoney.presentation.amount.AmountNode
import de.lanrovo.payment.v2.addmoney.presentation.creditcardinfo.CreditCardInfoEvent
import de.lanrovo.payment.v2.addmoney.presentation.creditcardinfo.CreditCardInfoNode
import de.lanrovo.payment.v2.addmoney.presentation.creditcardinfo.CreditCardInfoParams
import de.lanrovo.payment.v2.addmoney.presentation.initial.InitialNode
import de.lanrovo.payment.v2.addmoney.presentation.overview.OverviewNode
import de.lanrovo.payment.v2.addmoney.presentation.overview.OverviewParams
import de.lanrovo.payment.v2.addmoney.presentation.paymentmethods.PaymentMethodsEvent
import de.lanrovo.payment.v2.addmoney.presentation.paymentmethods.PaymentMethodsNode
import de.lanrovo.payment.v2.addmoney.presentation.paymentmethods.PaymentMethodsScreenParams
import de.lanrovo.payment.v2.addmoney.presentation.paymentmethods.PaymentResultListener
import de.lanrovo.payment.v2.addmoney.presentation.paymentmethods.coroutines.PaymentMethodsCoroutinesNode
import de.lanrovo.payment.v2.addmoney.bankaccount.BankTransferNode

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.parcelize.Parcelize
import de.lanrovo.payment.v2.addmoney.AddMoneyParentNode.AddMoneyTarget

/**
 * The root node of the add money flow.
 */
class AddMoneyParentNode(
    context: NodeContext,
    private val requiredAmount: BigDecimal?,
    private val initialTarget: AddMoneyTarget,
    modalStack: ModalStack<AddMoneyTarget>,
    onFlowComplete: (BigDecimal) -> Unit,
    paymentStateStore: PaymentStateStore,
    private val paymentResultNavigationListener: PaymentResultListener,
    private val backStack: BackStack<AddMoneyTarget> = BackStack(
        initialElement = initialTarget,
        savedState = context.savedState,
    ),
) : NavigationNode<AddMoneyTarget>(
    context = context,
    stack = backStack,
),
    NodeRouter {
    /**
     * Every resolve call writes this, and transitionProvider reads it while View composes, so the
     * most recently resolved target picks the transition for the whole stack; it starts as SLIDE.
     */
    private var transitionType: AddMoneyTransitionType = AddMoneyTransitionType.SLIDE

    // Back stack transition for the current transition type
    private val transitionProvider: @Composable () -> TransitionHandler<BackStack.State> =
        {
            when (transitionType) {
                // The when runs each time the lambda is called from View, so the transition
                // follows the latest value of transitionType rather than the value at
                // construction.
                AddMoneyTransitionType.SLIDE -> rememberBackstackSlider()

                AddMoneyTransitionType.FADE -> rememberBackstackFader()
            }
        }

    /**
     * Set by componentFactory.create().inject(this) in onCreate; because it is lateinit, reading
     * it before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureFlagProvider: FeatureFlagProvider

    /**
     * The coordinator is built on first access, which is already in init when saved state exists,
     * so the lambda uses only constructor values; backStack is a constructor property and is set
     * by then. The handler gets this node's own backStack, so coordinator navigation pushes onto
     * the stack that View renders.
     */
    private val coordinatorDelegate = lazy {
        val coordinatorNavigationHandler = AddMoneyNavigationHandler(
            backStack = backStack,
            onFlowComplete = onFlowComplete,
            modalStack = modalStack,
        )
        AddMoneyCoordinator(
            paymentStateStore = paymentStateStore,
            navigationHandler = coordinatorNavigationHandler,
            paymentResultListener = paymentResultNavigationListener,
        )
    }
    private val coordinator by coordinatorDelegate

    companion object {
        /**
         * Key in the saved state map that holds the coordinator's Parcelable state; the same key
         * is used for writing and reading.
         */
        internal const val COORDINATOR_STATE_KEY = "de.lanrovo.addmoney.coordinator.state"
    }

    /**
     * This block must stay below coordinatorDelegate, because Kotlin runs initializers in
     * declaration order and the delegate would still be null here otherwise. A missing value or
     * one that is not Parcelable skips the restore, and the coordinator stays unbuilt until first
     * used.
     */
    init {
        (context.savedState?.get(COORDINATOR_STATE_KEY) as? Parcelable)?.let { savedState ->
            coordinator.onRestoreState(savedState)
        }
    }

    override fun onCreate() {
        // single() throws if there is no AddMoneyComponent or more than one among the registered
        // components.
        val fragmentComponent =
            AppDiHolder.components.filterIsInstance<AddMoneyComponents.AddMoneyComponent>().single()
        val componentFactory = fragmentComponent.addMoneyComponentFactory
        // Injection runs before super.onCreate, so featureFlagProvider is already set by the time
        // the base class continues its creation.
        componentFactory.create().inject(this)
        super.onCreate()
    }

    override fun onSaveInstanceState(state: MutableMap<String, Any?>) {
        super.onSaveInstanceState(state)
        // Written after super so this key is set last; calling coordinator here builds it if no
        // event or restore has done so yet.
        state[COORDINATOR_STATE_KEY] = coordinator.onSaveState()
    }

    /**
     * Resolves a target to its node. Targets opened for a result start their node for a result.
     */
    override fun resolve(target: AddMoneyTarget, context: NodeContext): NavNode {
        // A side effect for View: Amount and PaymentMethodsList bring their own type, and every
        // other target resets it to SLIDE. For example, resolving Amount with FADE and then
        // CreditCardInfo leaves SLIDE.
        transitionType = when (target) {
            is AddMoneyTarget.Amount -> target.transitionType
            is AddMoneyTarget.PaymentMethodsList -> target.transitionType
            else -> AddMoneyTransitionType.SLIDE
        }

        return when (target) {
            is AddMoneyTarget.Initial -> InitialNode(savedState = context, requiredAmount = requiredAmount)

            is AddMoneyTarget.PaymentMethodsList -> {
                // The feature flag picks between two node types that get the same callbacks and
                // params; only the node class and isCoroutine differ.
                val baseNode = when (featureFlagProvider.isFeatureEnabled(PaymentMethodsCoroutinesFeature)) {
                    true -> PaymentMethodsCoroutinesNode(
                        screenParams = PaymentMethodsScreenParams(
                            flowParams = target.params,
                            isModal = false,
                            contractId = null,
                            isCoroutine = true,
                        ),
                        context = context,
                        onClose = { coordinator.onEvent(event = PaymentMethodsEvent.Back) },
                        onMethodSelected = { method, customerData ->
                            coordinator.onEvent(
                                event = PaymentMethodsEvent.MethodSelected(
                                    paymentMethod = method,
                                    customerData = customerData,
                                    forResult = target.forResult,
                                ),
                            )
                        },
                        paymentResultListener = paymentResultNavigationListener,
                    )

                    false -> PaymentMethodsNode(
                        screenParams = PaymentMethodsScreenParams(
                            flowParams = target.params,
                            isModal = false,
                            contractId = null,
                            isCoroutine = false,
                        ),
                        context = context,
                        onClose = { coordinator.onEvent(event = PaymentMethodsEvent.Back) },
                        onMethodSelected = { method, customerData ->
                            coordinator.onEvent(
                                event = PaymentMethodsEvent.MethodSelected(
                                    paymentMethod = method,
                                    customerData = customerData,
                                    forResult = target.forResult,
                                ),
                            )
                        },
                        paymentResultListener = paymentResultNavigationListener,
                    )
                }

                // For a result the node is wrapped with the SelectedCredentialsResult key, whose
                // listener type is SelectedPaymentCredentials. The same forResult flag also goes
                // into MethodSelected, so the coordinator's event and the wrapping agree.
                if (target.forResult) {
                    baseNode.startForResult(
                        key = ResultTarget.SelectedCredentialsResult,
                    )
                } else {
                    baseNode
                }
            }

            is AddMoneyTarget.Amount -> AmountNode(
                screenParams = target.params,
                savedState = context,
            )

            is AddMoneyTarget.CreditCardInfo -> {
                // onSelectDetails passes forResult into DetailsEntered, in the same way the
                // payment methods list passes it into MethodSelected.
                val baseNode = CreditCardInfoNode(
                    screenParams = target.params,
                    savedState = context,
                    paymentResultListener = paymentResultNavigationListener,
                    onSelectDetails = { details ->
                        coordinator.onEvent(
                            event = CreditCardInfoEvent.DetailsEntered(
                                details = details,
                                forResult = target.forResult,
                            ),
                        )
                    },
                )

                // Uses the same result key as the payment methods list, so either screen can
                // supply SelectedPaymentCredentials.
                if (target.forResult) {
                    baseNode.startForResult(
                        key = ResultTarget.SelectedCredentialsResult,
                    )
                } else {
                    baseNode
                }
            }

            is AddMoneyTarget.BankTransfer -> BankTransferNode(
                target.params,
                context,
                null,
                null,
            )

            is AddMoneyTarget.Overview -> OverviewNode(savedState = context, screenParams = target.params)
        }
    }

    /**
     * Subscribes to the back stack's screen state and draws each visible entry in its own keyed
     * Box with a transition modifier; the outer Box records its measured size for the transition
     * states.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val backStack = backStack
        val backstackTransition = transitionProvider()
        val baseModifier = Modifier.fillMaxSize()

        val density = LocalDensity.current
        // Stays 0 by 0 until the first onSizeChanged. remember(stackSize) rebuilds the derived
        // value on each change, converting pixels to dp; for example, 1080 by 2340 px at density 3
        // gives 360 by 780 dp.
        var stackSize by remember { mutableStateOf(IntSize(0, 0)) }
        val derivedStackSize by remember(stackSize) {
            derivedStateOf { with(density) { stackSize.toSize().toDpSize() } }
        }

        // null until the first emission, and in that case the Box draws no entries.
        val backStackState by subscribeAsState(backStack.screenState, null)

        val screenSnapshot = backStackState
        // The last visible entry is treated as the top one; an empty list or a missing child gives
        // false.
        val fullScreenElement = screenSnapshot?.visible?.lastOrNull()?.key
        val isFullScreen = fullScreenElement?.let { key -> getChild(key)?.isFullScreen() } ?: false
        // A full screen top entry fills the size and also gets status bar inset padding. Otherwise
        // the container fills the size with no inset padding.
        val additionalModifier = if (isFullScreen) {
            baseModifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        } else {
            baseModifier
        }

        // Track the measured size of the container for the transition states
        Box(
            modifier = Modifier
                .then(additionalModifier)
                .onSizeChanged { size ->
                    stackSize = size
                },
        ) {
            screenSnapshot?.let {
                screenSnapshot.visible.forEach { element ->
                    key(element.key.id) {
                        // Starts from this entry's own fit-height flag; the last visible entry
                        // keeps it because it has no follower.
                        var isFullSize = getChild(element.key)?.isFitHeightSize() ?: false
                        // indexOf finds the first visible element equal to this one, and adding
                        // one gives the position of the entry drawn after it.
                        val nextIndex = screenSnapshot.visible.indexOf(element) + 1
                        // A following element decides whether this one uses the animated transition
                        val localBackstackTransition: TransitionHandler<BackStack.State> = run {
                            // When a following entry exists, its fit-height flag replaces this
                            // one's; if its child is not found, the stack transition is used at
                            // once. With visible entries A then B where B fits height, A also gets
                            // AnimatedTransition.
                            if (screenSnapshot.visible.size > nextIndex) {
                                val nextChild = getChild(screenSnapshot.visible[nextIndex].key)
                                    ?: return@run backstackTransition
                                isFullSize = nextChild.isFitHeightSize()
                            }
                            if (isFullSize) {
                                AnimatedTransition()
                            } else {
                                backstackTransition
                            }
                        }

                        val size = derivedStackSize

                        // Keyed by the entry id, so the child node is fetched or created once per
                        // entry and not on every recomposition.
                        val child = remember(element.key.id) { getOrCreateChild(element.key) }
                        // Keyed by the element, so the size captured here stays fixed for that
                        // element even if the container is measured again later.
                        val transitionState = remember(element) {
                            TransitionState(size = size, sourceState = element.sourceState, destinationState = element.destinationState)
                        }

                        // When the animation ends, the stack is told the entry id so it can settle
                        // that entry's transition.
                        val state = localBackstackTransition.handle(
                            transitionState = transitionState,
                            onTransitionFinished = {
                                this@AddMoneyParentNode.stack.onTransitionFinished(element.key.id)
                            },
                        )

                        Box(
                            modifier = Modifier
                                .then(state.transitionModifier),
                        ) {
                            child.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Any event, whatever its type, goes to the coordinator, which builds it on first use.
     */
    override fun send(event: Any) {
        coordinator.onEvent(event = event)
    }

    /**
     * Typed result keys for startForResult; SelectedCredentialsResult carries
     * SelectedPaymentCredentials back from the payment methods or credit card screens.
     */
    sealed class ResultTarget<T> : NodeResultListener<T> {
        object SelectedCredentialsResult : ResultTarget<SelectedPaymentCredentials>()
    }

    /**
     * Targets are Parcelable so the back stack can keep them in its saved state and rebuild them
     * on restore.
     */
    sealed class AddMoneyTarget : Parcelable {

        /**
         * A singleton with a hand-written Parcelable: createFromParcel returns the same object, so
         * identity checks on Initial hold after restore.
         */
        object Initial : AddMoneyTarget() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes one int that createFromParcel reads back, so the write and read stay the
                // same length.
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Initial> {
                override fun createFromParcel(parcel: Parcel): Initial {
                    parcel.readInt()
                    return Initial
                }

                // Arrays of a requested size are created filled with nulls, as Parcelable.Creator
                // requires.
                override fun newArray(size: Int): Array<Initial?> = arrayOfNulls(size)
            }
        }

        /**
         * Amount screen, transitionType selects the back stack transition.
         */
        @Parcelize
        data class Amount(
            val params: AmountScreenParams,
            val transitionType: AddMoneyTransitionType,
        ) : AddMoneyTarget(), Parcelable

        /**
         * Select payment credentials, either directly or for a result.
         *
         * @param params payment flow params
         * @param forResult whether the node is started for a result
         * @param transitionType selects the back stack transition
         */
        @Parcelize
        data class PaymentMethodsList(
            val params: PaymentFlowParams,
            val forResult: Boolean,
            val transitionType: AddMoneyTransitionType,
        ) : AddMoneyTarget(), Parcelable

        /**
         * Enter credit card details, either directly or for a result.
         *
         * @param params credit card info params
         * @param forResult whether the node is started for a result
         */
        @Parcelize
        data class CreditCardInfo(
            val params: CreditCardInfoParams,
            val forResult: Boolean,
        ) : AddMoneyTarget(), Parcelable

        /**
         * Bank transfer screen.
         *
         * @param params bank transfer params
         */
        @Parcelize
        data class BankTransfer(
            val params: BankTransferArgs,
        ) : AddMoneyTarget(), Parcelable

        /**
         * Carries no transition type, so resolve sets SLIDE when it resolves this target.
         */
        @Parcelize
        data class Overview(
            val params: OverviewParams,
        ) : AddMoneyTarget(), Parcelable
    }
}
