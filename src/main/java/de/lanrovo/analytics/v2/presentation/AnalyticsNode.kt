/*
 * Shows the portfolio's asset categories as a tappable list. onCreate builds the analytics
 * subcomponent from the parent AnalyticsRootNode, injects the use case and then subscribes to it.
 * Each emission replaces the Compose state that View reads, so the list redraws with the new
 * figures. Percentages are recomputed on every render against the sum of all listed categories.
 */
package de.lanrovo.analytics.v2.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import de.lanrovo.analytics.v2.di.AnalyticsDi
import de.lanrovo.analytics.v2.domain.GetAnalyticsAssetsUseCase
import de.lanrovo.analytics.v2.domain.model.AnalyticsAsset
import de.lanrovo.analytics.v2.domain.model.AnalyticsAsset.AnalyticsCategory
import de.lanrovo.analytics.v2.navigation.AnalyticsRootNode
import de.lanrovo.app.R
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import java.math.RoundingMode
import javax.inject.Inject

/**
 * The portfolio's asset categories with what each holds and its share of the whole; a tap opens
 * the category.
 */
class AnalyticsNode(
    context: NodeContext,
    private val onCategoryClick: (AnalyticsAsset) -> Unit,
) : NavNode(context) {

    /**
     * Set by inject in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getAnalyticsAssetsUseCase: GetAnalyticsAssetsUseCase

    private var assets by mutableStateOf<List<AnalyticsAsset>>(emptyList())

    override fun onCreate() {
        // single() throws unless exactly one registered component implements AnalyticsComponent,
        // and the cast throws if this node's parent is not an AnalyticsRootNode.
        AppDiHolder.components.filterIsInstance<AnalyticsDi.AnalyticsComponent>().single()
            .analyticsComponentFactory.create(parent as AnalyticsRootNode).inject(this)
        super.onCreate()
        // This relies on the injection above having already set getAnalyticsAssetsUseCase;
        // swapping the order would hit the uninitialized lateinit field.
        observe(getAnalyticsAssetsUseCase()) { assets = it }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val resources = LocalContext.current.resources
        // The total is summed again on each composition from the current list; an empty list gives
        // zero.
        val total = assets.fold(java.math.BigDecimal.ZERO) { sum, asset -> sum.add(asset.value) }
        ListScreen(
            title = Text.string(R.string.analytics_title),
            items = assets.map { asset ->
                val share = if (total.signum() == 0) 0 else asset.value.multiply(HUNDRED).divide(total, 0, RoundingMode.HALF_UP).toInt()
                ListItem.Action(
                    Text.string(R.string.analytics_category, resources.getString(asset.type.label()), asset.value.setScale(2, RoundingMode.HALF_UP).toPlainString(), share),
                ) { onCategoryClick(asset) }
            },
            modifier = modifier,
        )
    }

    /**
     * The when lists every AnalyticsCategory without an else branch, so adding a category to the
     * enum without a label here stops compilation.
     */
    private fun AnalyticsCategory.label(): Int = when (this) {
        AnalyticsCategory.STOCKS -> R.string.analytics_category_stocks
        AnalyticsCategory.ETFS -> R.string.analytics_category_etfs
        AnalyticsCategory.CRYPTO -> R.string.analytics_category_crypto
        AnalyticsCategory.DERIVATIVES -> R.string.analytics_category_derivatives
        AnalyticsCategory.BONDS -> R.string.analytics_category_bonds
        AnalyticsCategory.PRIVATE_MARKETS -> R.string.analytics_category_private_markets
        AnalyticsCategory.CFD -> R.string.analytics_category_cfd
        AnalyticsCategory.SAVINGS_VAULT -> R.string.analytics_category_savings_vault
    }

    private companion object {
        /**
         * Lives in the companion so the constant is created once rather than on each composition.
         */
        val HUNDRED = java.math.BigDecimal(100)
    }
}
