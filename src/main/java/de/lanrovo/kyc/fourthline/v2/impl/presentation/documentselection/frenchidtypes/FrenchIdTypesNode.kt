/*
 * Lists the two kinds of French ID card and hands the chosen one back as an available
 * SuggestedDocument for France, titled with the label of its row. The new card is sent as ID_CARD
 * and the old one as FRENCH_ID_CARD, so only the old card keeps the French type.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.frenchidtypes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.domain.DocumentAvailability
import de.lanrovo.kyc.fourthline.v2.impl.domain.DocumentType
import de.lanrovo.kyc.fourthline.v2.impl.domain.SuggestedDocument
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext

/**
 * The two kinds of French ID card: the card issued since 2021 is scanned as an ID card, the older
 * one as a French ID card, which has a format of its own.
 */
class FrenchIdTypesNode(
    context: NodeContext,
    private val onBack: () -> Unit,
    private val onDocumentClick: (SuggestedDocument) -> Unit,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(
            title = stringResource(R.string.kyc_fourthline_french_id_types_title),
            modifier = modifier,
            onBack = onBack,
        ) {
            // The order of these pairs is the order of the rows on screen.
            listOf(
                DocumentType.ID_CARD to R.string.kyc_fourthline_french_id_types_new_card,
                DocumentType.FRENCH_ID_CARD to R.string.kyc_fourthline_french_id_types_old_card,
            ).forEach { (type, label) ->
                val title = stringResource(label)
                // The row's displayed text becomes the document's title, so the document carries
                // exactly the label the customer tapped.
                FeatureRow(
                    title = title,
                    onClick = { onDocumentClick(SuggestedDocument(type, DocumentAvailability.AVAILABLE, Region.FR, title)) },
                )
            }
        }
    }
}
