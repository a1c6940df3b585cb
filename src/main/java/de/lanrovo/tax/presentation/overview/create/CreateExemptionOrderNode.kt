/*
 * Amount screen of a new exemption order. The typed text lives in composition state and is parsed
 * on every recomposition. The continue button is enabled only while parseAmount returns a value,
 * and it passes that amount with the tax id from args on as ExemptionOrderAmountEntered.
 */
package de.lanrovo.tax.presentation.overview.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.tax.presentation.overview.TaxOverviewEvent
import de.lanrovo.tax.presentation.overview.validuntill.TaxExemptionOrderValidationArgs
import java.math.BigDecimal

/**
 * The amount of a new exemption order, at most the yearly allowance.
 */
class CreateExemptionOrderNode(
    nodeContext: NodeContext,
    private val args: CreateTaxExemptionOrderArgs,
    private val onEvent: (Any) -> Unit,
) : Node(nodeContext) {

    @Composable
    override fun View(modifier: Modifier) {
        // remember keeps the text across recompositions, but not once the view leaves composition.
        var text by remember { mutableStateOf("") }
        val amount = parseAmount(text)
        FeatureScreen(
            title = stringResource(R.string.tax_exemption_order_amount_title),
            subtitle = stringResource(R.string.tax_exemption_order_amount_subtitle, MAX_EXEMPTION_ORDER.toPlainString()),
            modifier = modifier,
            onBack = { onEvent(TaxOverviewEvent.Back) },
        ) {
            FeatureTextField(text, { text = it }, stringResource(R.string.tax_exemption_order_amount), keyboardType = KeyboardType.Decimal)
            // amount?.let only unwraps the value, since the disabled button already keeps a null
            // amount from arriving here.
            FeatureButton(stringResource(R.string.feature_continue), enabled = amount != null) {
                amount?.let { onEvent(TaxOverviewEvent.ExemptionOrderAmountEntered(TaxExemptionOrderValidationArgs(it, args.tin))) }
            }
        }
    }

    companion object {
        /**
         * Examples of parseAmount: "12,50" gives 12.50 and "1000" passes. "1000.01", "-1", "" and
         * "1.000,00" all give null; the last one becomes "1.000.00" after the comma is replaced.
         */
        val MAX_EXEMPTION_ORDER: BigDecimal = BigDecimal(1000)

        /**
         * The amount typed (comma or point as decimal mark), when it is between 0 and the
         * allowance; else null.
         */
        fun parseAmount(text: String): BigDecimal? = text.trim().replace(',', '.').toBigDecimalOrNull()
            ?.takeIf { it.signum() >= 0 && it <= MAX_EXEMPTION_ORDER }
    }
}
