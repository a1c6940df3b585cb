/*
 * Lists the card settings as one ListScreen of actions, each of which only forwards a
 * SettingsEvent through onEvent. The set of rows is fixed apart from the debug transactions row,
 * which isDebuggable adds or leaves out on each composition. Back is also just a row that sends
 * SettingsEvent.Back rather than leaving the screen itself.
 */
package de.lanrovo.cards.impl.presentation.management.settings

import android.content.pm.ApplicationInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.presentation.management.settings.navigation.SettingsEvent
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext

/**
 * The card's settings: each row hands its event to the root. The debug transaction list is only
 * offered in debuggable builds.
 */
class SettingsNode(
    context: NodeContext,
    private val onEvent: (SettingsEvent) -> Unit,
) : NavNode(context) {

    /**
     * Recomputed on each read from the hosting activity's application flags. A build marked
     * debuggable sets FLAG_DEBUGGABLE, so the masked value is non-zero. Kotlin evaluates the infix
     * and before the !=.
     */
    private val isDebuggable: Boolean
        get() = interop.activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @Composable
    override fun View(modifier: Modifier) {
        // A local helper, so each row pairs a label resource with the event its click sends.
        fun action(label: Int, event: SettingsEvent) = ListItem.Action(Text.string(label)) { onEvent(event) }
        // listOfNotNull drops the null that stands in for the debug row outside debuggable builds
        // and keeps the other rows in this order.
        ListScreen(
            title = Text.string(R.string.cards_settings_title),
            items = listOfNotNull(
                action(R.string.cards_settings_set_pin, SettingsEvent.SetCardPin),
                action(R.string.cards_settings_spending_limits, SettingsEvent.SpendingLimits),
                action(R.string.cards_settings_unlock_spending_limit, SettingsEvent.UnlockSpendingLimit),
                action(R.string.cards_settings_replace_card, SettingsEvent.ReplaceCard),
                action(R.string.cards_settings_atm_policy, SettingsEvent.AtmPolicy),
                action(R.string.cards_settings_terminate_card, SettingsEvent.TerminateCard),
                if (isDebuggable) action(R.string.cards_settings_debug_transactions, SettingsEvent.OpenDebugTransactions) else null,
                action(R.string.cards_back, SettingsEvent.Back),
            ),
            modifier = modifier,
        )
    }
}
