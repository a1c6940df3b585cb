/*
 * Shows the place of birth form: a city field, a row that opens the city search, a country row, an
 * error line and a continue button. The form's state lives in ManualBirthplaceViewModel. The node
 * feeds it the city search and country search results, which come back under the CountrySearchType
 * keys, and turns a completed send into NextClicked. Navigation requests go out through onEvent
 * for the parent to route. onCreate must inject before anything touches the lazy view model.
 */
package de.lanrovo.onboarding.v2.impl.birthplace.presentation.manual

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.addressinput.presentation.manual.CountrySearchType
import de.lanrovo.app.R
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.observeResult
import de.lanrovo.onboarding.v2.impl.di.onboardingComponent
import javax.inject.Inject

/**
 * The place of birth: the city (typed, or picked in the city search) and the country.
 */
class ManualBirthplaceNode(
    context: NodeContext,
    private val onEvent: (ManualBirthplaceEvent) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ManualBirthplaceViewModel::class.java] }

    override fun onCreate() {
        onboardingComponent(interop.activity).inject(this)
        super.onCreate()
        // A picked city sets both the city and its country, replacing any country chosen earlier.
        observe(observeResult(CountrySearchType.Autocomplete)) { viewModel.onCityPicked(it.city, it.country) }
        observe(observeResult(CountrySearchType.CountrySearch)) { viewModel.onCountrySelected(it.region) }
        // Only a successful send emits here, so NextClicked follows the server call rather than
        // the button tap.
        viewModel.sent.consume { onEvent(ManualBirthplaceEvent.NextClicked) }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(ManualBirthplaceViewModel.UiModel())
        FeatureScreen(title = stringResource(R.string.onboarding_birthplace_title), modifier = modifier, onBack = { onEvent(ManualBirthplaceEvent.BackClicked) }) {
            FeatureTextField(uiModel.city, viewModel::onCityChanged, stringResource(R.string.onboarding_birthplace_city))
            FeatureRow(stringResource(R.string.onboarding_birthplace_search_city)) {
                // The city search receives the typed city and the chosen country in a UserAddress
                // whose other three fields are empty. When no country is chosen yet it receives
                // null, even if a city was typed.
                onEvent(ManualBirthplaceEvent.CityClicked(uiModel.country?.let { UserAddress("", "", "", uiModel.city, it) }))
            }
            // With a country chosen, the row shows the country's name and the country label
            // becomes the subtitle. With no country, the label is the title and there is no
            // subtitle.
            FeatureRow(
                uiModel.country?.countryName() ?: stringResource(R.string.address_country),
                subtitle = stringResource(R.string.address_country).takeIf { uiModel.country != null },
                onClick = { onEvent(ManualBirthplaceEvent.CountryClicked(uiModel.country ?: Region.DE)) },
            )
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            // Enabled only while canSubmit holds; onSubmit checks it again before sending.
            FeatureButton(stringResource(R.string.feature_continue), enabled = uiModel.canSubmit, onClick = viewModel::onSubmit)
        }
    }
}
