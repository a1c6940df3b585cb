package de.lanrovo.cards.impl.presentation.management.settings.unlockspendinglimit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.cards.impl.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext

/**
 * How higher limits are reached: each limit can be raised to its maximum in the spending limits.
 * Leaving goes back to the card.
 */
class UnlockSpendingLimitNode(
    context: NodeContext,
    private val onNavigationEvent: () -> Unit,
) : NavNode(context) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(stringResource(R.string.cards_settings_unlock_spending_limit), modifier, onBack = onNavigationEvent) {
            FeatureText(stringResource(R.string.cards_unlock_spending_limit_description))
            FeatureButton(stringResource(R.string.cards_back), onClick = onNavigationEvent)
        }
    }
}
