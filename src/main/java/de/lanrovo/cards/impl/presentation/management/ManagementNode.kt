/*
 * Shows the customer's card and the actions on it. ManagementViewModel fetches the card from
 * CardsRepository and pushes one ManagementState at a time into a BehaviorSubject. ManagementNode
 * injects itself, calls load() on create and on each resume, and its View renders whichever state
 * is current. Every tap becomes a ManagementEvent passed to onEvent, so the node itself opens no
 * further screen.
 */
package de.lanrovo.cards.impl.presentation.management

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.data.CardsRepository
import de.lanrovo.cards.impl.data.model.CardApiModel
import de.lanrovo.cards.impl.data.model.CardInfoApiModel
import de.lanrovo.cards.impl.data.model.CardProductType
import de.lanrovo.cards.impl.di.cardsComponent
import de.lanrovo.cards.impl.presentation.management.navigation.ManagementEvent
import de.lanrovo.cards.impl.presentation.management.pushprovisioning.PushProvisioningHandler
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/** The card management screen: the customer's card as the backend has it. */
sealed interface ManagementState {
    /**
     * The initial state, shown until the first load result arrives. load() does not emit it again,
     * so a reload does not return the screen to it.
     */
    data object Loading : ManagementState

    /**
     * Set when getCard fails. The screen then shows a generic error with only the back action.
     */
    data object Error : ManagementState

    /**
     * Set by defaultIfEmpty when getCard completes without a card.
     */
    data object NoCard : ManagementState

    data class Card(val info: CardInfoApiModel) : ManagementState
}

internal class ManagementViewModel @Inject constructor(private val cardsRepository: CardsRepository) : BaseViewModel() {

    /**
     * A BehaviorSubject keeps the latest state, so a View that subscribes after a load still gets
     * the current result instead of waiting for a new one.
     */
    private val state = BehaviorSubject.createDefault<ManagementState>(ManagementState.Loading)

    val uiState: Observable<ManagementState> = state

    fun load() {
        // The explicit ManagementState type widens Card, so defaultIfEmpty can supply NoCard on
        // the same stream, and a failure sets Error. Because no Loading is emitted, on a reload
        // the previous card or error stays visible until the new result replaces it.
        cardsRepository.getCard().map<ManagementState> { ManagementState.Card(it) }.defaultIfEmpty(ManagementState.NoCard)
            .observe({ state.onNext(it) }, { state.onNext(ManagementState.Error) })
    }
}

/**
 * The customer's card: its number's last digits, its state and delivery, and what can be done with
 * it (settings, wallet, upgrade to a physical card, help, termination).
 */
class ManagementNode(
    context: NodeContext,
    private val onEvent: (ManagementEvent) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ManagementViewModel::class.java] }

    override fun onCreate() {
        // Injection must come before anything reads viewModel. The lazy delegate reads the
        // lateinit viewModelFactory and would throw if it were still unset.
        cardsComponent().inject(this)
        super.onCreate()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        // The card changes in the flows opened over this screen (PIN, termination).
        viewModel.load()
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Loading is the value shown until the subject's first emission reaches the composable.
        val state by viewModel.uiState.subscribeAsState(ManagementState.Loading)
        val onClose = { onEvent(ManagementEvent.Close) }
        when (val current = state) {
            ManagementState.Loading -> FeatureLoading(modifier)
            ManagementState.Error -> FeatureScreen(stringResource(R.string.cards_management_title), modifier, onBack = onClose) {
                FeatureError(stringResource(R.string.feature_error_generic))
            }
            ManagementState.NoCard -> FeatureScreen(stringResource(R.string.cards_management_title), modifier, onBack = onClose) {
                FeatureText(stringResource(R.string.cards_management_no_card))
            }
            is ManagementState.Card -> FeatureScreen(stringResource(R.string.cards_management_title), modifier, onBack = onClose) {
                val card = current.info.card
                FeatureText(stringResource(R.string.cards_management_card_number, card.lastFourPan))
                FeatureText(stringResource(card.status.label()))
                current.info.cardOrder?.let { FeatureText(stringResource(R.string.cards_management_delivery, it.estimatedDeliveryTime)) }
                // This compares with false instead of negating, so only a false value shows the
                // missing-PIN note.
                if (card.isPinSet == false) FeatureText(stringResource(R.string.cards_management_no_pin))
                FeatureRow(stringResource(R.string.cards_settings_title)) { onEvent(ManagementEvent.OpenSettings) }
                // The wallet row appears only while the card has no tokens, and a tap starts the
                // ADD_CARD flow.
                if (current.info.tokens.isEmpty()) {
                    FeatureRow(stringResource(R.string.cards_management_add_to_wallet)) {
                        onEvent(ManagementEvent.PushProvisioning(PushProvisioningHandler.Flow.ADD_CARD))
                    }
                }
                // Only a card product of type VIRTUAL gets the upgrade row.
                if (current.info.cardProduct.type == CardProductType.VIRTUAL) {
                    FeatureRow(stringResource(R.string.cards_management_upgrade)) { onEvent(ManagementEvent.VirtualUpgrade) }
                }
                FeatureRow(stringResource(R.string.cards_management_help)) {
                    // The chat opens with the category "cards" and the card's id under the key
                    // "cardId" as its context.
                    onEvent(ManagementEvent.ChatBot(CHAT_CATEGORY, mapOf("cardId" to card.id)))
                }
                FeatureRow(stringResource(R.string.cards_settings_terminate_card)) { onEvent(ManagementEvent.TerminateCard) }
            }
        }
    }

    /**
     * Maps each status to its label resource. Because this is an exhaustive when over the enum, a
     * new CardStatus constant will not compile until it gets a label here.
     */
    private fun CardApiModel.CardStatus.label(): Int = when (this) {
        CardApiModel.CardStatus.ISSUED -> R.string.cards_management_status_issued
        CardApiModel.CardStatus.ACTIVATED -> R.string.cards_management_status_activated
        CardApiModel.CardStatus.LOCKED -> R.string.cards_management_status_locked
        CardApiModel.CardStatus.TERMINATED -> R.string.cards_management_status_terminated
    }

    private companion object {
        const val CHAT_CATEGORY = "cards"
    }
}
