/*
 * Lets the user pick why the card is replaced. The node reuses ReasonViewModel from the
 * termination flow, whose ReasonState is loading, an error, or Reasons with the current card type.
 * Each replacement reason becomes a row, and a tap sends a ReplacementEvent carrying that card
 * type to onEvent.
 */
package de.lanrovo.cards.impl.presentation.management.settings.replacement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.di.cardsComponent
import de.lanrovo.cards.impl.domain.model.ReplacementReason
import de.lanrovo.cards.impl.presentation.management.terminate.reason.ReasonState
import de.lanrovo.cards.impl.presentation.management.terminate.reason.ReasonViewModel
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Why the card is replaced: a lost, stolen or damaged card goes to the confirmation, another
 * reason first asks for a comment.
 */
class ReplaceCardNode(
    context: NodeContext,
    private val onEvent: (ReplacementEvent) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // The reasons screen of the termination loads the same thing: the type of the card in use.
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ReasonViewModel::class.java] }

    override fun onCreate() {
        // Must run before View reads the lazy viewModel, because the factory is lateinit.
        cardsComponent().inject(this)
        super.onCreate()
    }

    @Composable
    override fun View(modifier: Modifier) {
        val state by viewModel.uiState.subscribeAsState(ReasonState.Loading)
        when (val current = state) {
            ReasonState.Loading -> FeatureLoading(modifier)
            ReasonState.Error -> FeatureScreen(stringResource(R.string.cards_settings_replace_card), modifier) {
                FeatureError(stringResource(R.string.feature_error_generic))
            }
            is ReasonState.Reasons -> FeatureScreen(stringResource(R.string.cards_settings_replace_card), modifier) {
                // Rows follow the declaration order of ReplacementReason.entries. A new constant
                // therefore adds a row here and needs a label below.
                ReplacementReason.entries.forEach { reason ->
                    FeatureRow(stringResource(reason.label())) {
                        onEvent(
                            if (reason == ReplacementReason.OTHER) {
                                // OTHER sends only the card type and leaves the reason and the
                                // comment to the following step.
                                ReplacementEvent.ChooseReason(current.currentCardType)
                            } else {
                                // Any other reason goes straight to confirmation with a null
                                // comment, which the confirmation summary then leaves out.
                                ReplacementEvent.ConfirmReplacement(current.currentCardType, reason, null)
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * An exhaustive when over the enum, so a new ReplacementReason will not compile until it gets
     * a label here.
     */
    private fun ReplacementReason.label(): Int = when (this) {
        ReplacementReason.LOST -> R.string.cards_terminate_reason_lost
        ReplacementReason.STOLEN -> R.string.cards_terminate_reason_stolen
        ReplacementReason.DAMAGED -> R.string.cards_terminate_reason_damaged
        ReplacementReason.OTHER -> R.string.cards_terminate_reason_other
    }
}
