/*
 * Lists the other services as three rows, each reporting its OtherServicesAction to onAction. The
 * node navigates nowhere itself, so the caller maps each action to its screen.
 */
package de.lanrovo.profile.otherservices.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.impl.R

/**
 * One entry per row, in the order the rows appear.
 */
enum class OtherServicesAction {
    TRANSFER_SECURITIES,
    ENTER_SHARE_REGISTER,
    CLOSE_ACCOUNT,
}

class OtherServicesNode(
    context: NodeContext,
    private val onAction: (OtherServicesAction) -> Unit,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(title = stringResource(R.string.profile_other_services_title), modifier = modifier) {
            FeatureRow(stringResource(R.string.profile_other_services_transfer)) { onAction(OtherServicesAction.TRANSFER_SECURITIES) }
            FeatureRow(stringResource(R.string.profile_other_services_share_register)) { onAction(OtherServicesAction.ENTER_SHARE_REGISTER) }
            FeatureRow(stringResource(R.string.profile_close_account_title)) { onAction(OtherServicesAction.CLOSE_ACCOUNT) }
        }
    }
}
