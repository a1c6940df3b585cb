/*
 * A navigation node that owns a CountrySearchViewModel and renders its state as a search screen.
 * The view model is created lazily through a ViewModelProvider with this node as owner and
 * receives the use case and the preselected region. View subscribes to the model and shows the
 * query field, an error line, the section headers and one row per country. A tap on a row goes
 * through select.
 */
package de.lanrovo.countrysearch.v2.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import de.lanrovo.app.R
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.countrysearch.v2.domain.CountryModel
import de.lanrovo.countrysearch.v2.domain.CountrySearchUseCase
import de.lanrovo.designsystem.common.foundation.TextResource
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.setResult
import java.util.Optional

/**
 * Lets the user pick a country of the use case's list, under the flow's title if it gives one. The
 * picked item goes to onItemClicked and, when the node was started for a result, to its reader.
 */
class CountrySearchNode(
    context: NodeContext,
    private val selectedCountry: Optional<Region>,
    private val countrySearchUseCase: CountrySearchUseCase,
    private val onItemClicked: (CountryModel.CountryModelItem) -> Unit,
    private val onCloseClicked: () -> Unit,
    /** The title in place of the search's own, where the flow names what the country is for. */
    private val languageString: Optional<TextResource> = Optional.empty(),
) : Node(context) {

    /**
     * The initializer runs only when no CountrySearchViewModel is stored yet for this owner. An
     * empty Optional becomes a null selection.
     */
    private val viewModel: CountrySearchViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer { CountrySearchViewModel(countrySearchUseCase, selectedCountry.orElse(null)) }
        })[CountrySearchViewModel::class.java]
    }

    private fun select(item: CountryModel.CountryModelItem) {
        // setResult comes first, so the result is already recorded by the time onItemClicked runs.
        setResult(item)
        onItemClicked(item)
    }

    @Composable
    override fun View(modifier: Modifier) {
        // It is null in the first composition, before the subscription delivers the current model,
        // so every read below guards against null.
        val uiModel by viewModel.uiModel.subscribeAsState(null)
        val resources = LocalContext.current.resources
        // A title from the flow, resolved with the current resources, replaces the default search
        // title.
        FeatureScreen(
            title = languageString.map { it.resolve(resources) }.orElse(stringResource(R.string.country_search_title)),
            modifier = modifier,
            onBack = onCloseClicked,
        ) {
            // The field displays the model's query, so typed text appears only once the view model
            // emits it back.
            FeatureTextField(
                value = uiModel?.query.orEmpty(),
                onValueChange = viewModel::onQueryChanged,
                label = stringResource(R.string.country_search_hint),
            )
            // failed is set when the search errored, and the list is empty in that case.
            if (uiModel?.failed == true) FeatureError(stringResource(R.string.feature_error_generic))
            // Headers are plain text. Default rows take taps only when isAvailable is set. Fixed
            // rows show a string resource and always take taps. A row is marked when its region
            // equals the preselected one.
            uiModel?.countries?.forEach { country ->
                when (country) {
                    is CountryModel.CountryHeader -> FeatureText(country.title.resolve(resources))
                    is CountryModel.CountryModelItem.Default -> FeatureRow(
                        title = country.name,
                        subtitle = country.description,
                        selected = country.region == uiModel?.selectedCountry,
                        onClick = { select(country) }.takeIf { country.isAvailable },
                    )
                    is CountryModel.CountryModelItem.Fixed -> FeatureRow(
                        title = stringResource(country.name),
                        selected = country.region == uiModel?.selectedCountry,
                        onClick = { select(country) },
                    )
                }
            }
        }
    }
}
