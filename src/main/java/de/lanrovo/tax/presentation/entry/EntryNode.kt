/*
 * Tax menu screen that pushes its destinations onto the parent flow's back stack. It injects its
 * view model factory from TaxComponent in onCreate. It reloads the residencies in onResume, so the
 * list is fetched again each time the screen comes back to the foreground, for instance after a
 * residency screen is left. Each residency row opens that residency's tax information with its
 * region and tax id, and the overview row comes after the rows.
 */
package de.lanrovo.tax.presentation.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.tax.di.taxComponent
import de.lanrovo.tax.presentation.ProfileTaxRootNode
import de.lanrovo.tax.presentation.information.TaxInformationArgs
import javax.inject.Inject

/**
 * The tax menu: each tax residency (opening its tax information) and the tax overview.
 */
class EntryNode(
    context: NodeContext,
    private val backStack: BackStack<ProfileTaxRootNode.Target>,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[EntryViewModel::class.java] }

    override fun onCreate() {
        taxComponent().inject(this)
        super.onCreate()
    }

    override fun onResume() {
        viewModel.load()
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(EntryViewModel.UiModel())
        FeatureScreen(title = stringResource(R.string.tax_title), modifier = modifier) {
            // items is null until a load succeeds, so no residency rows are drawn before then. A
            // failed reload keeps the previous rows and adds the error below them.
            uiModel.items?.forEach { item ->
                FeatureRow(
                    title = item.region.countryName(),
                    subtitle = when (item) {
                        is TaxItemAvailability.Exist -> item.tin
                        is TaxItemAvailability.Add -> stringResource(R.string.tax_add_tin)
                    },
                    onClick = { backStack.push(ProfileTaxRootNode.Target.TaxInformation(TaxInformationArgs(item.region, item.tin))) },
                )
            }
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            FeatureRow(stringResource(R.string.tax_overview_title), onClick = { backStack.push(ProfileTaxRootNode.Target.TaxOverview) })
        }
    }
}
