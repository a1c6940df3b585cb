/*
 * Shows the statements start screen with three rows; each tap pushes a modal through
 * navigateToModal, and back calls jumpToParent. The securities and crypto rows push the same
 * PortfolioStatementDataPicker target and differ only in the statement type it carries. The picker
 * uses that type to set its latest day and its URL.
 */
package de.lanrovo.profile.statements.presentation.portfolio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.statements.navigation.StatementsDatePickerType
import de.lanrovo.profile.statements.navigation.StatementsFlowTarget

/**
 * The kinds of statement: securities and crypto statements for a chosen date, and the monthly
 * account statements.
 */
internal class PortfolioStatementMainScreenNode(
    context: NodeContext,
    private val navigateToModal: (StatementsFlowTarget.Modal) -> Unit,
    private val jumpToParent: () -> Unit,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(title = stringResource(R.string.profile_statements_title), modifier = modifier, onBack = jumpToParent) {
            FeatureRow(stringResource(R.string.profile_statements_securities)) {
                navigateToModal(StatementsFlowTarget.Modal.PortfolioStatementDataPicker(StatementsDatePickerType.SingleDatePicker.SecuritiesStatement))
            }
            FeatureRow(stringResource(R.string.profile_statements_crypto)) {
                navigateToModal(StatementsFlowTarget.Modal.PortfolioStatementDataPicker(StatementsDatePickerType.SingleDatePicker.CryptoStatement))
            }
            // The account statements row reuses that screen's title string and pushes a target
            // that carries no data.
            FeatureRow(stringResource(R.string.profile_account_statements_title)) {
                navigateToModal(StatementsFlowTarget.Modal.AccountStatements)
            }
        }
    }
}
