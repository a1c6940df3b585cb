/*
 * Tells the customer that the PIN is reset through an emailed link, showing a title, a subtitle
 * and a done button; the node takes no input.
 */
package de.lanrovo.accountrecovery.resetpin.presentation.emailinstruction

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext

/**
 * The PIN is reset by email: the customer follows the link in the email sent.
 */
class EmailInstructionNode(context: NodeContext) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(
            title = stringResource(R.string.reset_pin_email_title),
            subtitle = stringResource(R.string.reset_pin_email_subtitle),
            modifier = modifier,
        ) {
            // Done ends this node through finish and sends nothing.
            FeatureButton(stringResource(R.string.feature_done), onClick = ::finish)
        }
    }
}
