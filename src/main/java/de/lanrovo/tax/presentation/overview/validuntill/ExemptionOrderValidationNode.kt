/*
 * Lets the user pick how long the exemption order applies and reports the choice upward. The node
 * keeps no state and navigates only through onEvent. A tapped row sends
 * ExemptionOrderValidUntilSelected with submit arguments built from the incoming amount and tin
 * plus the chosen validity; back sends TaxOverviewEvent.Back.
 */
package de.lanrovo.tax.presentation.overview.validuntill

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.tax.domain.model.TaxExemptionOrderValidUntil
import de.lanrovo.tax.presentation.overview.TaxOverviewEvent
import de.lanrovo.tax.presentation.overview.submit.TaxExemptionOrderSubmitArgs

/**
 * How long the exemption order applies: to the end of the year, or until another one is given.
 */
class ExemptionOrderValidationNode(
    nodeContext: NodeContext,
    private val args: TaxExemptionOrderValidationArgs,
    private val onEvent: (Any) -> Unit,
) : Node(nodeContext) {

    /**
     * Copies amount and tin from args unchanged, so the submit step gets the values this screen
     * was opened with.
     */
    private fun select(validUntil: TaxExemptionOrderValidUntil) =
        onEvent(TaxOverviewEvent.ExemptionOrderValidUntilSelected(TaxExemptionOrderSubmitArgs(args.amount, validUntil, args.tin)))

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(
            title = stringResource(R.string.tax_exemption_order_valid_until_title),
            modifier = modifier,
            onBack = { onEvent(TaxOverviewEvent.Back) },
        ) {
            // The rows map one to one onto the two validity values: this one to EndOfYear, the
            // next to GiveAnotherOrder.
            FeatureRow(stringResource(R.string.tax_exemption_order_end_of_year)) { select(TaxExemptionOrderValidUntil.EndOfYear) }
            FeatureRow(stringResource(R.string.tax_exemption_order_until_changed)) { select(TaxExemptionOrderValidUntil.GiveAnotherOrder) }
        }
    }
}
