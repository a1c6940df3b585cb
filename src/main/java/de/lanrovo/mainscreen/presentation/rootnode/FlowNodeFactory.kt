/*
 * Builds the main screen's root node, which keeps a modal stack whose first entry is the main flow
 * container and whose later entries are feature modals. In onCreate the node injects its fields,
 * then pushes each target the money buttons' view model emits. resolve turns each stack entry's
 * target into a child node, mostly through the injected factories. The same stack object goes to
 * the flow node, to the cards navigator lambda and to the pop callbacks of several modals, so all
 * of them push onto and pop from one stack. Injection runs first in onCreate, because resolve
 * reads the lateinit fields and reading one before it is set throws.
 */
package de.lanrovo.mainscreen.presentation.rootnode

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.accountrecovery.resetphonenumber.navigation.ResetPhoneNumberNodeRoot
import de.lanrovo.accountrecovery.resetpin.navigation.ResetPinNodeFactory
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinFlowArgs
import de.lanrovo.cards.impl.navigation.CardsNodeRoot
import de.lanrovo.cards.navigation.CardFlow
import de.lanrovo.browse.publicapi.BrowseNodeFactory
import de.lanrovo.cards.navigation.CardsNavigator
import de.lanrovo.cardstransaction.navigation.CardsTransactionNodeRoot
import de.lanrovo.cardstransaction.publicapi.navigation.CardsTransactionAuthenticationArgs
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.derivativessearch.navigation.DerivativeSearchFactory
import de.lanrovo.instrumentlist.navigation.FilterInstrumentsNodeFactory
import de.lanrovo.invest.navigation.InvestRootNode
import de.lanrovo.mainscreen.di.MainScreenComponent
import de.lanrovo.mainscreen.navigation.MainScreenNavigator
import de.lanrovo.mainscreen.presentation.rootnode.NextGenFlowNode.NextGenFlowTarget
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStackElements
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigationdeeplinks.navigators.DeepLinkNavigator
import de.lanrovo.payment.publicapi.v2.addmoney.AddMoneyNodeFactory
import de.lanrovo.profile.presentation.ProfileRootNode
import de.lanrovo.savingsvault.publicapi.navigation.SavingsVaultNodeFactory
import de.lanrovo.topmovers.navigation.TopMoversNodeFactory
import de.lanrovo.watchlist.v2.navigation.WatchlistArgs
import de.lanrovo.watchlist.v2.navigation.WatchlistNodeFactory
import javax.inject.Inject
import timber.log.Timber

/**
 * The root of the main screen's tree, starting the main flow on [initialTarget].
 */
@Suppress("FunctionName")
fun FlowNodeFactory(nodeContext: NodeContext, initialTarget: NextGenFlowTarget): NavNode =
    NextGenRootNode(nodeContext, initialTarget)

/**
 * Shows the main flow ([NextGenModalTarget.NextGenFlowContainer], the first entry of its modal
 * stack) with the modals opened over it. The money buttons' view model says which modal to open.
 */
class NextGenRootNode(
    context: NodeContext,
    private val initialTarget: NextGenFlowTarget,
    private val modalStack: ModalStack<NextGenModalTarget> =
        ModalStack(NextGenModalTarget.NextGenFlowContainer, context.savedState),
) : NavigationNode<NextGenModalTarget>(context, modalStack) {

    // Set by the inject call in onCreate, like each lateinit field below; resolve is the only
    // place that reads them.
    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    @Inject
    lateinit var watchlistNodeFactory: WatchlistNodeFactory

    @Inject
    lateinit var topMoversNodeFactory: TopMoversNodeFactory

    @Inject
    lateinit var derivativeSearchFactory: DerivativeSearchFactory

    @Inject
    lateinit var filterInstrumentsNodeFactory: FilterInstrumentsNodeFactory

    @Inject
    lateinit var resetPinNodeFactory: ResetPinNodeFactory

    @Inject
    lateinit var browseNodeFactory: BrowseNodeFactory

    @Inject
    lateinit var addMoneyNodeFactory: AddMoneyNodeFactory

    @Inject
    lateinit var savingsVaultNodeFactory: SavingsVaultNodeFactory

    // One instance for the node's life: resolve hands it to the flow node, and onCreate pushes its
    // output onto the modal stack.
    private val nextGenViewModel = NextGenViewModel()
    // Kept on the root rather than in the flow node, so a flow node rebuilt by resolve gets the
    // same manager.
    private val mainScreenFlowManager = MainScreenFlowManager()

    override fun onCreate() {
        // Exactly one RootComponentHolder must be registered; single() throws if there is none or
        // more than one.
        DiComponentRegistry.components.filterIsInstance<MainScreenComponent.RootComponentHolder>().single()
            .mainScreenRootComponentFactory.create()
            .inject(this)
        // Runs after injection.
        super.onCreate()
        // Each emitted target becomes a new modal above the current top, and the previous top
        // becomes STASHED.
        nextGenViewModel.output.consume { modalStack.push(it) }
    }

    // Gives each target its child node, built with the entry's own context; feature modals come
    // from the injected factories or are built directly.
    override fun resolve(target: NextGenModalTarget, context: NodeContext): NavNode = when (target) {
        // The first stack entry: the flow gets this stack so it can open and close modals itself,
        // and its CardsNavigator turns a card flow into a pushed CardsFlow modal.
        NextGenModalTarget.NextGenFlowContainer -> NextGenFlowNode(
            context,
            initialTarget,
            MainScreenNavigator(this),
            deepLinkNavigator,
            CardsNavigator { flow -> modalStack.push(NextGenModalTarget.CardsFlow(flow)) },
            nextGenViewModel,
            mainScreenFlowManager,
            modalStack,
        )
        is NextGenModalTarget.Watchlist -> watchlistNodeFactory.create(context, WatchlistArgs.Watchlist(target.id))
        NextGenModalTarget.TopMovers -> topMoversNodeFactory.create(context)
        NextGenModalTarget.Browse -> browseNodeFactory.create(context)
        // Adding money closes its modal when it ends.
        NextGenModalTarget.AddMoney -> addMoneyNodeFactory.create(context, null) { modalStack.pop() }
        NextGenModalTarget.SavingsVaultSelection -> savingsVaultNodeFactory.create(context)
        // Invest gets a stack of its own, started on its main screen target and restored from this
        // child's saved state.
        NextGenModalTarget.Invest -> InvestRootNode(context, ModalStack(InvestRootNode.Target.MainScreen, context.savedState))
        is NextGenModalTarget.DerivativesSearch -> derivativeSearchFactory.create(context, target.args)
        is NextGenModalTarget.InstrumentList -> filterInstrumentsNodeFactory.create(context, target.args)
        is NextGenModalTarget.TopBarFilter -> filterInstrumentsNodeFactory.create(context, target.args)
        // An account recovery closes its modal when it ends.
        is NextGenModalTarget.AccountRecoveryResetPin ->
            resetPinNodeFactory.create(context, ResetPinFlowArgs.EmailFlow.SecurityQuestion(target.args)) { modalStack.pop() }
        is NextGenModalTarget.AccountRecoveryResetPinKycStatus ->
            resetPinNodeFactory.create(context, ResetPinFlowArgs.KycFlow(target.args)) { modalStack.pop() }
        is NextGenModalTarget.AccountRecoveryResetPhoneNumberKycStatus ->
            ResetPhoneNumberNodeRoot(context, ResetPhoneNumberNodeRoot.Target.KycFlow(target.args), next = { modalStack.pop() })
        is NextGenModalTarget.TransactionAuthenticationChallenge -> CardsTransactionNodeRoot(
            context,
            CardsTransactionNodeRoot.Target.CardsTransactionAuthentication(
                CardsTransactionAuthenticationArgs(target.transactionAuthenticationInfo),
            ),
        )
        is NextGenModalTarget.BaseCardsFlow -> CardsNodeRoot(context, target.cardsFlow)
        // Each card settings target opens the cards root on a fixed flow, so no arguments are
        // carried in the target.
        NextGenModalTarget.CardsSettings -> CardsNodeRoot(context, CardFlow.CardSettings.Main)
        NextGenModalTarget.CardsTerminate -> CardsNodeRoot(context, CardFlow.CardSettings.Terminate)
        NextGenModalTarget.CardsSpendingLimit -> CardsNodeRoot(context, CardFlow.CardSettings.SpendingLimits)
        is NextGenModalTarget.Profile -> ProfileRootNode(context, target.targetFlow)
        else -> {
            // Any target without a branch still gets a node, so the stack always has a child to
            // draw; this error log is the only trace.
            Timber.e("The screens of %s are not in the build yet", target)
            EmptyModalNode(context)
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Draws every entry of the modal stack, with the flow container at the bottom and the
        // modals above it.
        ModalStackElements(modalStack, modifier, overMainScreen = true) {}
    }

    /** The modal of a target whose feature screens are not in the build: empty, dismissed by back. */
    private class EmptyModalNode(context: NodeContext) : NavNode(context) {
        @Composable
        override fun View(modifier: Modifier) {
            // Takes the full size but draws nothing.
            Box(modifier.fillMaxSize())
        }
    }
}
