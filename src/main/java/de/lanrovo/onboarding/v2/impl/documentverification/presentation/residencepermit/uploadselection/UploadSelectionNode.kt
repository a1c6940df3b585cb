/*
 * Asks how the residence permit is held and hands the answer to the flow through onOptionSelected;
 * the screen itself keeps no state.
 */
package de.lanrovo.onboarding.v2.impl.documentverification.presentation.residencepermit.uploadselection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext

/**
 * How the residence permit is held: as a sticker in the passport, or as a card with two sides.
 */
enum class UploadSelectionOption {
    PASSPORT,
    RESIDENCE_PERMIT_TWO_SIDES,
}

class UploadSelectionNode(
    nodeContext: NodeContext,
    private val onOptionSelected: (UploadSelectionOption) -> Unit,
) : Node(nodeContext) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(title = stringResource(R.string.onboarding_upload_residence_permit), modifier = modifier) {
            // The sticker row answers PASSPORT, since that sticker sits in the passport; the card
            // row answers RESIDENCE_PERMIT_TWO_SIDES, the path with a front and a back picture.
            FeatureRow(stringResource(R.string.onboarding_residence_permit_sticker)) { onOptionSelected(UploadSelectionOption.PASSPORT) }
            FeatureRow(stringResource(R.string.onboarding_residence_permit_card)) { onOptionSelected(UploadSelectionOption.RESIDENCE_PERMIT_TWO_SIDES) }
        }
    }
}
