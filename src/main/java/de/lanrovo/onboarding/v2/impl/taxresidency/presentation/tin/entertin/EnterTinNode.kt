/*
 * Shows the tax id form for one tax residency and passes every action to EnterTinViewModel. The
 * args decide the country in the title, which residency onSave replaces, and whether the skip link
 * appears. Saved residencies come back through the view model's saved stream and go on to
 * onResult.
 */
package de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin.entertin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.onboarding.v2.impl.di.onboardingComponent
import javax.inject.Inject

internal class EnterTinNode(
    context: NodeContext,
    private val args: EnterTinArgs,
    private val onResult: (List<TaxResidency>) -> Unit,
    private val back: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[EnterTinViewModel::class.java] }

    override fun onCreate() {
        // Must run before super.onCreate and before the lazy viewModel is first read, since it
        // needs viewModelFactory.
        onboardingComponent(interop.activity).inject(this)
        super.onCreate()
        // Subscribed once, when the node is created, so saved lists are handed to onResult.
        viewModel.saved.consume(onResult)
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(EnterTinViewModel.UiModel())
        FeatureScreen(
            title = stringResource(R.string.tax_add_tin_title, args.newRegion.countryName()),
            subtitle = stringResource(R.string.tax_add_tin_subtitle),
            modifier = modifier,
            onBack = back,
        ) {
            FeatureTextField(uiModel.tin, viewModel::onTinChanged, stringResource(R.string.tax_tin))
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            // Enabled only for a non-blank tax id while no save runs, the same conditions onSave
            // checks for a save with a tax id.
            FeatureButton(stringResource(R.string.feature_continue), enabled = uiModel.tin.isNotBlank() && !uiModel.saving) { viewModel.onSave(args) }
            // Saves without a tax id. The link appears only for skippable args, which onSave also
            // requires.
            if (args.skippable) FeatureLink(stringResource(R.string.tax_no_tin)) { viewModel.onSave(args, withoutTin = true) }
        }
    }
}
