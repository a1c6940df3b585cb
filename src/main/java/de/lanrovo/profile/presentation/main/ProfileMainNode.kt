/*
 * Renders the profile menu as a list built from a fixed table of title resources and targets.
 * Tapping an entry passes its target to open, which the root node wires to a push on its back
 * stack.
 */
package de.lanrovo.profile.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.navigation.ProfileTargetFlow

/**
 * The profile's main menu: its destinations, each opened by [open].
 */
class ProfileMainNode(
    context: NodeContext,
    private val open: (ProfileTargetFlow) -> Unit,
) : NavNode(context) {

    @Composable
    override fun View(modifier: Modifier) {
        ListScreen(
            title = Text.string(R.string.profile_title),
            items = DESTINATIONS.map { (title, target) -> ListItem.Action(Text.string(title)) { open(target) } },
            modifier = modifier,
        )
    }

    private companion object {
        /**
         * The order here is the menu order. Notification center and appearance are not in the
         * table, so the menu cannot open them.
         */
        val DESTINATIONS = listOf(
            R.string.profile_personal_data_title to ProfileTargetFlow.PersonalData.Main,
            R.string.profile_security_title to ProfileTargetFlow.SecurityAndPrivacy,
            R.string.profile_documents_title to ProfileTargetFlow.Documents,
            R.string.profile_statements_title to ProfileTargetFlow.Statements.Account,
            R.string.tax_title to ProfileTargetFlow.Tax.Main,
            R.string.profile_other_services_title to ProfileTargetFlow.OtherServices.Main,
        )
    }
}
