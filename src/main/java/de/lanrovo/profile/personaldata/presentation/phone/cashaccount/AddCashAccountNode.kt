/*
 * Draws the transfer details from BankTransferArgs: the recipient row always, the IBAN, BIC and
 * bank rows only when set, and a Done button if hasDoneButton. Back, when shown, and Done both
 * call onBack.
 */
package de.lanrovo.profile.personaldata.presentation.phone.cashaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.payment.publicapi.v2.addmoney.bankaccount.BankTransferArgs
import de.lanrovo.profile.impl.R

/**
 * The details of the customer's own account: a transfer to it from another bank account makes
 * that account the reference account.
 */
class AddCashAccountNode(
    private val bankTransferArgs: BankTransferArgs,
    context: NodeContext,
    private val onBack: () -> Unit,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        // Back is offered only when hasBackButton; otherwise onBack is null.
        FeatureScreen(
            title = stringResource(R.string.profile_add_account_title),
            subtitle = stringResource(R.string.profile_add_account_subtitle),
            modifier = modifier,
            onBack = onBack.takeIf { bankTransferArgs.hasBackButton },
        ) {
            FeatureRow(bankTransferArgs.customerName, subtitle = stringResource(R.string.profile_add_account_recipient))
            // A null value drops its row with no placeholder, so the list can have fewer than four
            // rows.
            bankTransferArgs.iban?.let { FeatureRow(it, subtitle = stringResource(R.string.profile_add_account_iban)) }
            bankTransferArgs.bic?.let { FeatureRow(it, subtitle = stringResource(R.string.profile_add_account_bic)) }
            bankTransferArgs.bankName?.let { FeatureRow(it, subtitle = stringResource(R.string.profile_add_account_bank)) }
            // Done and back share one callback, so both leave the screen the same way.
            if (bankTransferArgs.hasDoneButton) FeatureButton(stringResource(R.string.feature_done), onClick = onBack)
        }
    }
}
