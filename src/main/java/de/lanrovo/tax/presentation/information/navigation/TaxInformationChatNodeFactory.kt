/*
 * Builds and runs the tax information screen of one residency. The factory only constructs
 * TaxInformationNode with the given back callback. The node injects its view model factory from
 * TaxComponent and starts the retained TaxInformationViewModel with the args on first use. It
 * calls onBack both for the screen's back action and once the residency is removed.
 */
package de.lanrovo.tax.presentation.information.navigation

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
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.tax.di.taxComponent
import de.lanrovo.tax.presentation.information.TaxInformationArgs
import de.lanrovo.tax.presentation.information.TaxInformationViewModel
import javax.inject.Inject

/**
 * The tax information of one tax residency.
 */
class TaxInformationChatNodeFactory @Inject constructor() {

    fun create(context: NodeContext, args: TaxInformationArgs, onBack: () -> Unit): NavNode =
        TaxInformationNode(context, args, onBack)
}

class TaxInformationNode(
    context: NodeContext,
    private val args: TaxInformationArgs,
    private val onBack: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[TaxInformationViewModel::class.java].also { it.start(args) }
    }

    override fun onCreate() {
        // This has to run first, because the lazy view model used on the next lines reads the
        // lateinit viewModelFactory.
        taxComponent().inject(this)
        super.onCreate()
        viewModel.removed.consume { onBack() }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(TaxInformationViewModel.UiModel())
        FeatureScreen(
            title = stringResource(R.string.tax_information_title, args.region.countryName()),
            modifier = modifier,
            onBack = onBack,
        ) {
            FeatureTextField(uiModel.tin, viewModel::onTinChanged, stringResource(R.string.tax_tin))
            // The saved note shows until the field is edited again.
            if (uiModel.saved) FeatureText(stringResource(R.string.tax_tin_saved))
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            // Mirrors the guard in onSave: a blank field or a running request disables saving.
            FeatureButton(stringResource(R.string.tax_save), enabled = uiModel.tin.isNotBlank() && !uiModel.busy, onClick = viewModel::onSave)
            // The link stays enabled, and onRemove itself ignores taps while busy.
            FeatureLink(stringResource(R.string.tax_remove_residency), onClick = viewModel::onRemove)
        }
    }
}
