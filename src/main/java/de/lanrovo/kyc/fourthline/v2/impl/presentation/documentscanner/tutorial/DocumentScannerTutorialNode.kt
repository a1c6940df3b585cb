package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner.tutorial

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.domain.documentscannertutorial.TutorialKey
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext

/**
 * How to hold the document for the scanner's step of [key]: the first step shows the front, a later
 * one the tilted document. Going on hands the key back consumed; skipping leaves it.
 */
class DocumentScannerTutorialNode(
    context: NodeContext,
    private val key: TutorialKey,
    private val onContinue: (TutorialKey) -> Unit,
    private val onSkip: () -> Unit,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(
            title = stringResource(
                if (key.isInitial()) R.string.onboarding_kyc_fourthline_document_scan_front_header
                else R.string.onboarding_kyc_fourthline_document_scan_angle_front_header
            ),
            subtitle = stringResource(
                if (key.isInitial()) R.string.onboarding_kyc_fourthline_document_scan_front_subheader
                else R.string.onboarding_kyc_fourthline_document_scan_angle_front_subheader
            ),
            modifier = modifier,
        ) {
            FeatureButton(stringResource(R.string.kyc_fourthline_tutorial_start)) { onContinue(key.copy(isConsumed = true)) }
            FeatureLink(stringResource(R.string.kyc_fourthline_tutorial_skip), onClick = onSkip)
        }
    }
}
