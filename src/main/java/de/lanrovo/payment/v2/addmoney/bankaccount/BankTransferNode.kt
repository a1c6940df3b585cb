package de.lanrovo.payment.v2.addmoney.bankaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.payment.publicapi.v2.addmoney.bankaccount.BankTransferArgs
import de.lanrovo.payment.v2.addmoney.navigation.sendToFlow

/**
 * The bank details to transfer money to (or, for a direct debit, to authorize): the customer's own account's IBAN,
 * BIC and bank, in the customer's name. Done and back go to [onDone] and [onBack], or, without them, to the flow.
 */
class BankTransferNode(
    private val args: BankTransferArgs,
    context: NodeContext,
    private val onDone: (() -> Unit)?,
    private val onBack: (() -> Unit)?,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        val back = if (args.hasBackButton) (onBack ?: { sendToFlow(BankTransferEvent.Back) }) else null
        FeatureScreen(stringResource(R.string.add_money_bank_transfer_title), modifier, onBack = back) {
            FeatureText(stringResource(if (args.isDebit) R.string.add_money_bank_debit_hint else R.string.add_money_bank_transfer_hint))
            FeatureRow(args.customerName, subtitle = stringResource(R.string.add_money_bank_recipient))
            args.iban?.let { FeatureRow(it, subtitle = stringResource(R.string.add_money_bank_iban)) }
            args.bic?.let { FeatureRow(it, subtitle = stringResource(R.string.add_money_bank_bic)) }
            args.bankName?.let { FeatureRow(it, subtitle = stringResource(R.string.add_money_bank_name)) }
            if (args.hasDoneButton) {
                FeatureButton(stringResource(R.string.add_money_done)) { onDone?.invoke() ?: sendToFlow(BankTransferEvent.Done) }
            }
        }
    }
}
