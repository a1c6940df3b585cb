/*
 * Draws a ManualAddressViewModel's form. Each text field writes its part through the matching
 * change method. The country row only calls onCountryClicked, and the chosen region comes back
 * through the view model. Continue is enabled once the UiModel's address is complete and nothing
 * is being submitted, and it then calls onSubmit. failed shows a generic error above the button.
 */
package de.lanrovo.addressinput.presentation.manual

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField

/**
 * The manual address form. The country is picked in a country search; onSearch, when given, opens
 * the address search.
 */
@Composable
fun ManualAddressView(
    uiModel: ManualAddressViewModel.UiModel,
    viewModel: ManualAddressViewModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onCountryClicked: () -> Unit,
    onSearch: (() -> Unit)? = null,
) {
    FeatureScreen(title = stringResource(R.string.address_title), modifier = modifier, onBack = onBack) {
        if (onSearch != null) FeatureLink(stringResource(R.string.address_search), onClick = onSearch)
        FeatureTextField(uiModel.street, viewModel::onStreetChanged, stringResource(R.string.address_street))
        FeatureTextField(uiModel.houseNumber, viewModel::onHouseNumberChanged, stringResource(R.string.address_house_number))
        FeatureTextField(uiModel.postalCode, viewModel::onPostalCodeChanged, stringResource(R.string.address_postal_code))
        FeatureTextField(uiModel.city, viewModel::onCityChanged, stringResource(R.string.address_city))
        // Without a country, the row shows the country label as its title. Once a country is
        // chosen, its name becomes the title and the label moves to the subtitle.
        FeatureRow(
            title = uiModel.country?.countryName() ?: stringResource(R.string.address_country),
            subtitle = stringResource(R.string.address_country).takeIf { uiModel.country != null },
            onClick = onCountryClicked,
        )
        if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
        // address is the same getter onSubmit returns early on, so the button is enabled exactly
        // when there is an address to send, unless a submit is running.
        FeatureButton(
            text = stringResource(R.string.feature_continue),
            enabled = uiModel.address != null && !uiModel.submitting,
            onClick = viewModel::onSubmit,
        )
    }
}
