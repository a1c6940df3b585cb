/*
 * A stateless screen with a title, an explanatory text and one continue button. Both ways out are
 * callbacks handed in by the caller, so the node itself makes no navigation decision.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.intro.reauth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext

/** Explains the re-authentication (a document and a selfie) before it starts: [next] goes on, [back] leaves. */
class ReAuthIntroNode(
    context: NodeContext,
    private val next: () -> Unit,
    private val back: () -> Unit,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        // onBack receives back directly, so the screen's back control and the caller's exit run
        // the same callback.
        FeatureScreen(
            title = stringResource(R.string.kyc_fourthline_reauth_intro_title),
            subtitle = stringResource(R.string.kyc_fourthline_reauth_intro_text),
            modifier = modifier,
            onBack = back,
        ) {
            FeatureButton(stringResource(R.string.kyc_fourthline_continue), onClick = next)
        }
    }
}
