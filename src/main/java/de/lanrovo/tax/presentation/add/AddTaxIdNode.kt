/*
 * Screen where the customer types the tax id for one region. The node gets its view model factory
 * from TaxComponent, builds the retained AddTaxViewModel on first use and starts it with the args.
 * It then forwards each event the view model emits to onEvent, so the parent flow decides where to
 * go next. The UI reads the view model's state stream, and input, save and the no-tax-id link all
 * go back into the view model.
 */
package de.lanrovo.tax.presentation.add

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.tax.di.taxComponent
import javax.inject.Inject

class AddTaxIdNode(
    nodeContext: NodeContext,
    private val args: AddTaxArgs,
    private val onEvent: (AddTaxContract.AddTaxEvent) -> Unit,
) : Node(nodeContext) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[AddTaxViewModel::class.java].also { it.start(args) } }

    override fun onCreate() {
        // This has to run before viewModel is touched, because the lazy view model reads
        // viewModelFactory, and that lateinit field would throw if it were still unset.
        taxComponent().inject(this)
        super.onCreate()
        viewModel.event.consume(onEvent)
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(AddTaxViewModel.UiModel())
        // The takeIf passes null as onBack when args.showBackButton is false.
        FeatureScreen(
            title = stringResource(R.string.tax_add_tin_title, args.region.countryName()),
            subtitle = stringResource(R.string.tax_add_tin_subtitle),
            modifier = modifier,
            onBack = viewModel::onClose.takeIf { args.showBackButton },
        ) {
            FeatureTextField(uiModel.tin, viewModel::onTinChanged, stringResource(R.string.tax_tin))
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            FeatureButton(stringResource(R.string.feature_continue), enabled = uiModel.canSave) { viewModel.onSave(args) }
            FeatureLink(stringResource(R.string.tax_no_tin)) { viewModel.onNoTin(args) }
        }
    }
}
