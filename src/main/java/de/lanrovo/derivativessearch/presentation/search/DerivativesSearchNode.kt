/*
 * Loads the derivatives of one underlying for the chosen product group from the repository, and
 * lists them under rows that switch to the other groups. The group and the results are Compose
 * state, so a switch or a new result set redraws the list. load() drops the running search before
 * it starts another.
 */
package de.lanrovo.derivativessearch.presentation.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.derivativessearch.di.derivativesSearchComponent
import de.lanrovo.derivativessearch.navigation.DerivativesSearchArgs
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.domain.model.derivativesearch.DerivativeSearchResult
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.repository.instrument.DerivativeSearchRepository
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * The derivatives of one underlying in a product group (tabs: knock-outs, warrants, factor
 * certificates), narrowed to the option type the caller chose; a tap opens the derivative.
 */
class DerivativesSearchNode(
    context: NodeContext,
    private val args: DerivativesSearchArgs,
    private val onDerivativeSelected: (String) -> Unit,
) : NavNode(context) {

    @Inject
    lateinit var derivativeSearchRepository: DerivativeSearchRepository

    /**
     * Matched by name. A null, or a name that is not in PRODUCT_GROUPS, falls back to the first
     * group, knock-outs; VANILLA_WARRANT selects warrants.
     */
    private var productGroup by mutableStateOf(
        args.selectedProductGroupType?.let { selected -> PRODUCT_GROUPS.firstOrNull { it.name == selected.name } } ?: PRODUCT_GROUPS.first(),
    )
    private var results by mutableStateOf<List<DerivativeSearchResult>>(emptyList())
    private var search: Disposable? = null

    override fun onCreate() {
        derivativesSearchComponent().inject(this)
        super.onCreate()
        load()
    }

    private fun load() {
        // Disposing first stops a search still running for the previous group from overwriting the
        // new group's results. The list stays empty until the new answer arrives.
        search?.dispose()
        results = emptyList()
        search = observe(derivativeSearchRepository.getSearchResults(args.underlyingIsin, productGroup)) { found ->
            results = found.filter { result -> args.selectedOptionType == null || result.optionType.name == args.selectedOptionType.name }
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        ListScreen(
            title = Text.string(R.string.derivatives_search_title),
            items = PRODUCT_GROUPS.filter { it != productGroup }.map { group ->
                ListItem.Action(Text.string(group.name.lowercase().replace('_', ' '))) {
                    productGroup = group
                    load()
                }
            } + results.map { result ->
                ListItem.Action(Text.string("${result.productCategoryName} ${result.optionType} ${result.strike?.toPlainString().orEmpty()}")) {
                    onDerivativeSelected(result.isin)
                }
            },
            modifier = modifier,
        )
    }

    private companion object {
        /**
         * Order matters: the first group is the default when the caller names none or an unknown
         * one.
         */
        val PRODUCT_GROUPS = listOf(
            DerivativeInfo.ProductGroupType.KNOCK_OUT_PRODUCT,
            DerivativeInfo.ProductGroupType.VANILLA_WARRANT,
            DerivativeInfo.ProductGroupType.FACTOR_CERTIFICATE,
        )
    }
}
