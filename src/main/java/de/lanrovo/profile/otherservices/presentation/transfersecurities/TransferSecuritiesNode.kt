/*
 * Explains the securities transfer and hands it over to TransferInformationActivity. Continue
 * starts that activity from interop.activity, while the back action leaves through popBackStack.
 */
package de.lanrovo.profile.otherservices.presentation.transfersecurities

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.impl.R
import de.lanrovo.securitiestransfer.ui.information.TransferInformationActivity

/**
 * Securities are transferred in with the transfer form of the securities transfer screens.
 */
class TransferSecuritiesNode(
    context: NodeContext,
    private val popBackStack: () -> Unit,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(
            title = stringResource(R.string.profile_other_services_transfer),
            subtitle = stringResource(R.string.profile_transfer_securities_subtitle),
            modifier = modifier,
            onBack = popBackStack,
        ) {
            FeatureButton(stringResource(R.string.feature_continue)) {
                // Starting the activity does not pop this node; only popBackStack does.
                interop.activity.startActivity(Intent(interop.activity, TransferInformationActivity::class.java))
            }
        }
    }
}
