/*
 * Shows the security and privacy screen, whose one row reports CHANGE_PIN to onNavigate; the
 * caller decides what opens.
 */
package de.lanrovo.profile.security.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.impl.R

/**
 * The entries of the security and privacy screen.
 */
enum class SecurityNavigationKey {
    /**
     * The only key; a new entry needs both a key here and a row in View.
     */
    CHANGE_PIN,
}

class SecurityMainNode(
    context: NodeContext,
    private val onNavigate: (SecurityNavigationKey) -> Unit,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(title = stringResource(R.string.profile_security_title), modifier = modifier) {
            // The row only reports the key and does not navigate itself.
            FeatureRow(stringResource(R.string.profile_security_change_pin), onClick = { onNavigate(SecurityNavigationKey.CHANGE_PIN) })
        }
    }
}
