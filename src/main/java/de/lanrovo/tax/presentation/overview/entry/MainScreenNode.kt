/*
 * Tax overview screen that shows the exemption order amounts and the loss set-offs as euros with
 * two decimals. onCreate injects from TaxComponent, loads once, and registers for the
 * SUBMIT_RESULT node result. It loads again each time that result arrives, so the amounts follow a
 * newly submitted exemption order. Back sends Close to the flow, and the change button asks
 * MainScreenViewModel.changeExemptionOrder which event to send.
 */
package de.lanrovo.tax.presentation.overview.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.observeResult
import de.lanrovo.tax.di.taxComponent
import de.lanrovo.tax.presentation.overview.TaxOverviewEvent
import de.lanrovo.tax.presentation.overview.TaxOverviewResults
import javax.inject.Inject

class MainScreenNode(
    context: NodeContext,
    private val onEvent: (Any) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built once per node and reused by every row.
     */
    private val euros = SimpleNumberFormatter(decimals = Decimals.Fixed(2), suffix = Suffix.Euro)

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[MainScreenViewModel::class.java] }

    override fun onCreate() {
        taxComponent().inject(this)
        super.onCreate()
        viewModel.load()
        observe(observeResult(TaxOverviewResults.SUBMIT_RESULT)) { viewModel.load() }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(MainScreenViewModel.UiModel())
        FeatureScreen(title = stringResource(R.string.tax_overview_title), modifier = modifier, onBack = { onEvent(TaxOverviewEvent.Close) }) {
            // information is null before the first successful load, so no amount rows appear until
            // then. After a failed reload the old rows stay, with the error below them.
            uiModel.information?.let { info ->
                FeatureRow(euros.format(info.appliedExemptionOrder), subtitle = stringResource(R.string.tax_exemption_order_applied))
                FeatureRow(euros.format(info.usedExemptionOrder), subtitle = stringResource(R.string.tax_exemption_order_used))
                FeatureRow(euros.format(info.remainingExemptionOrder), subtitle = stringResource(R.string.tax_exemption_order_remaining))
                FeatureRow(euros.format(info.offsetsStocks), subtitle = stringResource(R.string.tax_offsets_stocks))
                FeatureRow(euros.format(info.offsetsOthers), subtitle = stringResource(R.string.tax_offsets_others))
                FeatureRow(euros.format(info.offsetsWithHolding), subtitle = stringResource(R.string.tax_offsets_withholding))
            }
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            // There is no change button without a loaded main residency, either because nothing
            // has loaded yet or because the residency list is empty. With a main residency that
            // lacks a tax id, the button leads to AddTaxId instead of StartExemptionOrder.
            uiModel.mainTaxResidency?.let { main ->
                FeatureButton(stringResource(R.string.tax_exemption_order_change)) { onEvent(MainScreenViewModel.changeExemptionOrder(main)) }
            }
        }
    }
}
