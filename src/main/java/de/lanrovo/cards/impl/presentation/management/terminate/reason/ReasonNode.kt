/*
 * Lets the user choose why a card is terminated, then routes the choice. ReasonViewModel asks
 * CardsRepository for the current card type once, when it is created, and publishes Loading, Error
 * or Reasons. ReasonNode renders that state and turns a tapped row into a ReasonAction for
 * handleAction. The four TerminationReasonType rows lead to Confirm, or to OpenComment for OTHER.
 * A physical card also gets three replacement rows that send Replace.
 */
package de.lanrovo.cards.impl.presentation.management.terminate.reason

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.data.CardsRepository
import de.lanrovo.cards.impl.di.cardsComponent
import de.lanrovo.cards.impl.domain.model.CardType
import de.lanrovo.cards.impl.domain.model.ReplacementReason
import de.lanrovo.cards.impl.presentation.management.terminate.bottomsheet.CardsTerminateDialogParams
import de.lanrovo.cards.impl.presentation.management.terminate.comment.CardsTerminateReasonCommentArgs
import de.lanrovo.cards.impl.presentation.management.terminate.reason.ui.model.TerminationReasonType
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/** The termination reasons screen: the card that is terminated, once the backend has named it. */
sealed interface ReasonState {
    /**
     * Both the subject's first value and View's initial value, so the screen starts on the loading
     * indicator.
     */
    data object Loading : ReasonState

    data object Error : ReasonState

    data class Reasons(val currentCardType: CardType) : ReasonState
}

internal class ReasonViewModel @Inject constructor(cardsRepository: CardsRepository) : BaseViewModel() {

    private val state = BehaviorSubject.createDefault<ReasonState>(ReasonState.Loading)

    val uiState: Observable<ReasonState> = state

    init {
        // The fetch runs once per ViewModel instance, from init. No retry exists here, so Error
        // stays for the life of this ViewModel.
        cardsRepository.getCurrentCardType().observe({ state.onNext(ReasonState.Reasons(it)) }, { state.onNext(ReasonState.Error) })
    }
}

/**
 * Why the card is terminated. A reason of its own goes to the confirmation, OTHER first asks for a
 * comment; a lost, stolen or damaged physical card is replaced instead.
 */
class ReasonNode(
    context: NodeContext,
    private val handleAction: (ReasonAction) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so it is created after onCreate injected the factory; View is the first to touch it.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ReasonViewModel::class.java] }

    /**
     * onCreate only injects, because the ViewModel starts its own fetch when it is created.
     */
    override fun onCreate() {
        cardsComponent().inject(this)
        super.onCreate()
    }

    /**
     * OTHER becomes OpenComment with the card type and OTHER. Any other type, for example FEES,
     * becomes Confirm with params built from the card type, FEES and null.
     */
    private fun onReason(cardType: CardType, type: TerminationReasonType) = handleAction(
        if (type == TerminationReasonType.OTHER) {
            ReasonAction.OpenComment(CardsTerminateReasonCommentArgs(cardType, type))
        } else {
            ReasonAction.Confirm(CardsTerminateDialogParams(cardType, type, null))
        },
    )

    @Composable
    override fun View(modifier: Modifier) {
        val state by viewModel.uiState.subscribeAsState(ReasonState.Loading)
        when (val current = state) {
            ReasonState.Loading -> FeatureLoading(modifier)
            ReasonState.Error -> FeatureScreen(stringResource(R.string.cards_terminate_reason_title), modifier) {
                FeatureError(stringResource(R.string.feature_error_generic))
            }
            is ReasonState.Reasons -> FeatureScreen(stringResource(R.string.cards_terminate_reason_title), modifier) {
                // entries follow the declaration order: NOT_USING, FEES, SWITCHING_PROVIDER,
                // OTHER.
                TerminationReasonType.entries.forEach { type ->
                    FeatureRow(stringResource(type.label())) { onReason(current.currentCardType, type) }
                }
                // Only a PHYSICAL card gets the replacement rows; any other card type sees just
                // the four reasons.
                if (current.currentCardType == CardType.PHYSICAL) {
                    listOf(ReplacementReason.LOST, ReplacementReason.STOLEN, ReplacementReason.DAMAGED).forEach { reason ->
                        FeatureRow(stringResource(reason.label())) {
                            handleAction(ReasonAction.Replace(current.currentCardType, reason))
                        }
                    }
                }
            }
        }
    }

    private fun TerminationReasonType.label(): Int = when (this) {
        TerminationReasonType.NOT_USING -> R.string.cards_terminate_reason_not_using
        TerminationReasonType.FEES -> R.string.cards_terminate_reason_fees
        TerminationReasonType.SWITCHING_PROVIDER -> R.string.cards_terminate_reason_switching_provider
        TerminationReasonType.OTHER -> R.string.cards_terminate_reason_other
    }

    /**
     * Any reason other than LOST or STOLEN falls to the damaged label, and this screen offers only
     * those three.
     */
    private fun ReplacementReason.label(): Int = when (this) {
        ReplacementReason.LOST -> R.string.cards_terminate_reason_lost
        ReplacementReason.STOLEN -> R.string.cards_terminate_reason_stolen
        else -> R.string.cards_terminate_reason_damaged
    }
}
