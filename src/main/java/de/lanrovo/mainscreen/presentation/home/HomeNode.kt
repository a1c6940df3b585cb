/*
 * Shows the logged-in customer's main list of six actions. Profile, invest, add money and payout
 * call their callbacks; the two card items open flows through cardsNavigator. onCreate builds this
 * node's graph, injects the subscription creator and subscribes to the card-transaction
 * authentication topic. Each message carrying a pending request is converted and passed to
 * onTransactionAuthentication.
 */
package de.lanrovo.mainscreen.presentation.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.app.R
import de.lanrovo.cards.navigation.CardFlow
import de.lanrovo.cards.navigation.CardsNavigator
import de.lanrovo.cardstransaction.data.CardsTransactionTopic
import de.lanrovo.cardstransaction.data.models.TransactionAuthenticationChallengeResponseApiModel
import de.lanrovo.cardstransaction.data.toTransactionAuthenticationInfo
import de.lanrovo.cardstransaction.publicapi.models.TransactionAuthenticationInfo
import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.mainscreen.di.MainScreenComponent
import de.lanrovo.mainscreen.navigation.MainScreenNavigator
import de.lanrovo.mainscreen.presentation.rootnode.NextGenFlowNode
import de.lanrovo.mainscreen.presentation.rootnode.NextGenViewModel
import de.lanrovo.mainscreen.tabs.MainTab
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.compsitresolvers.PublicTarget
import de.lanrovo.navigationdeeplinks.navigators.DeepLinkNavigator
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentFlowParams
import de.lanrovo.profile.navigation.ProfileScreenParams
import de.lanrovo.supersearch.publicapi.domain.model.SuperSearchFullSectionArgs
import javax.inject.Inject

/**
 * The main screen of a logged-in customer on [tab]: the profile, investing and the money
 * buttons and the card; each hands on to the flow node, which opens the matching modal. A card payment that
 * waits for approval (the cardsThreeDS topic's pending request) is handed on the same way.
 */
class HomeNode(
    context: NodeContext,
    private val tab: MainTab,
    private val mainScreenNavigator: MainScreenNavigator,
    private val deepLinkNavigator: DeepLinkNavigator,
    private val nextGenViewModel: NextGenViewModel,
    private val cardsNavigator: CardsNavigator,
    private val onProfileClick: (ProfileScreenParams?) -> Unit,
    private val onInvestClick: () -> Unit,
    private val onPayoutClick: () -> Unit,
    private val onAddMoneyClick: () -> Unit,
    private val onBankTransfer: (PaymentFlowParams) -> Unit,
    private val onTransferClick: (Boolean) -> Unit,
    private val onTransactionAuthentication: (TransactionAuthenticationInfo) -> Unit,
    private val onSuperSearchFullSection: (SuperSearchFullSectionArgs) -> Unit,
    private val onPublicTarget: (PublicTarget) -> Unit,
) : NavNode(context) {

    /**
     * Injected in onCreate before the websocket subscription reads it.
     */
    @Inject
    lateinit var subscriptionCreator: SubscriptionCreator

    override fun onCreate() {
        // single() throws unless exactly one registered component is a ComponentHolder, and the
        // cast throws if the parent is not a NextGenFlowNode. Injection comes before
        // super.onCreate and before the subscription below.
        DiComponentRegistry.components.filterIsInstance<MainScreenComponent.ComponentHolder>().single()
            .mainScreenComponentFactory.create(parent as NextGenFlowNode, mainScreenNavigator, deepLinkNavigator)
            .inject(this)
        super.onCreate()
        // Messages with no pending request are ignored; each one that has a request triggers the
        // callback once.
        observe(
            subscriptionCreator.websocketSubscription(
                CardsTransactionTopic.TransactionAuthenticationChallenge(),
                TransactionAuthenticationChallengeResponseApiModel::class.java,
                CachingOptions.None,
            ),
        ) { response -> response.pendingRequest?.let { onTransactionAuthentication(it.toTransactionAuthenticationInfo()) } }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // The list shows the items in the order given here. Profile opens with null params, and
        // both card items go to cardsNavigator rather than to a callback.
        ListScreen(
            title = Text.string(R.string.main_screen_title),
            items = listOf(
                ListItem.Action(Text.string(R.string.main_screen_profile)) { onProfileClick(null) },
                ListItem.Action(Text.string(R.string.main_screen_invest)) { onInvestClick() },
                ListItem.Action(Text.string(R.string.main_screen_add_money)) { onAddMoneyClick() },
                ListItem.Action(Text.string(R.string.main_screen_payout)) { onPayoutClick() },
                ListItem.Action(Text.string(R.string.main_screen_card)) { cardsNavigator.open(CardFlow.CardManagement) },
                ListItem.Action(Text.string(R.string.main_screen_order_card)) { cardsNavigator.open(CardFlow.CardOrder) },
            ),
            modifier = modifier,
        )
    }
}
