/*
 * Shows the signed-out start screen with a title and subtitle. It hands its two actions to the
 * callbacks given by the caller, which decides the navigation.
 */
package de.lanrovo.onboarding.v2.impl.intro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext

class IntroNode(
    context: NodeContext,
    private val onLogin: () -> Unit,
    private val onCreateAccount: () -> Unit,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(
            title = stringResource(R.string.onboarding_intro_title),
            subtitle = stringResource(R.string.onboarding_intro_subtitle),
            modifier = modifier,
        ) {
            // Creating an account is the main button, and logging in is offered as a link below
            // it.
            FeatureButton(stringResource(R.string.onboarding_intro_create_account), onClick = onCreateAccount)
            FeatureLink(stringResource(R.string.onboarding_intro_login), onClick = onLogin)
        }
    }
}
