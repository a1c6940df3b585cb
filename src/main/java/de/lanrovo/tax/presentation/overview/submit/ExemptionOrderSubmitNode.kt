/*
 * Last step of an exemption order: a summary of amount, validity and tax id, then an SMS code
 * check. The view model's currentStep decides which of the two is drawn. Submitting from the
 * summary hands args to the view model. Once the code is verified, the node sets a Unit node
 * result and sends ExemptionOrderSubmitted, which the coordinator turns into a jump back to the
 * root.
 */
package de.lanrovo.tax.presentation.overview.submit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.setResult
import de.lanrovo.phonenumberinput.presentation.SmsCodeScreenView
import de.lanrovo.phonenumberinput.presentation.SmsCodeViewModel
import de.lanrovo.tax.di.taxComponent
import de.lanrovo.tax.domain.model.TaxExemptionOrderValidUntil
import de.lanrovo.tax.presentation.overview.TaxOverviewEvent
import javax.inject.Inject

/**
 * The exemption order to give, then the code that confirms it.
 */
class ExemptionOrderSubmitNode(
    nodeContext: NodeContext,
    private val args: TaxExemptionOrderSubmitArgs,
    private val onEvent: (Any) -> Unit,
) : Node(nodeContext) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ExemptionOrderSubmitViewModel::class.java] }

    override fun onCreate() {
        taxComponent().inject(this)
        super.onCreate()
        viewModel.verified.consume {
            // The result is set before the navigation event, so it is already posted when the flow
            // leaves this screen.
            setResult(Unit)
            onEvent(TaxOverviewEvent.ExemptionOrderSubmitted)
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val step by viewModel.currentStep.subscribeAsState(ExemptionOrderSubmitViewModel.Step.SUMMARY)
        // During CODE only the SMS code screen is drawn, fed by this view model's own state, and
        // the early return keeps the summary out.
        if (step == ExemptionOrderSubmitViewModel.Step.CODE) {
            val uiModel by viewModel.uiModel.subscribeAsState(SmsCodeViewModel.UiModel())
            // Back from the code step sends the same Back event as the summary does.
            SmsCodeScreenView(uiModel, viewModel, stringResource(R.string.tax_exemption_order_your_phone), modifier) { onEvent(TaxOverviewEvent.Back) }
            return
        }
        FeatureScreen(title = stringResource(R.string.tax_exemption_order_summary_title), modifier = modifier, onBack = { onEvent(TaxOverviewEvent.Back) }) {
            // toPlainString prints the amount without exponent notation, for example 1E+3 as 1000.
            FeatureRow(args.amount.toPlainString(), subtitle = stringResource(R.string.tax_exemption_order_amount))
            FeatureRow(
                stringResource(
                    when (args.type) {
                        TaxExemptionOrderValidUntil.EndOfYear -> R.string.tax_exemption_order_end_of_year
                        TaxExemptionOrderValidUntil.GiveAnotherOrder -> R.string.tax_exemption_order_until_changed
                    }
                ),
                subtitle = stringResource(R.string.tax_exemption_order_valid_until_title),
            )
            FeatureRow(args.tin, subtitle = stringResource(R.string.tax_tin))
            if (step == ExemptionOrderSubmitViewModel.Step.FAILED) FeatureError(stringResource(R.string.feature_error_generic))
            // The button is disabled only while SUBMITTING, so after FAILED the same button
            // retries with the same args.
            FeatureButton(stringResource(R.string.tax_exemption_order_submit), enabled = step != ExemptionOrderSubmitViewModel.Step.SUBMITTING) {
                viewModel.onSubmitOrder(args)
            }
        }
    }
}
