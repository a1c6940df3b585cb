/*
 * Draws the country of residence screen from the view model's output and sends row and button taps
 * to its input. Until the first UiModel arrives, the screen shows no country.
 */
package de.lanrovo.onboarding.v2.impl.countryresidence.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.onboarding.v2.impl.countryresidence.presentation.CountryResidenceViewModelType

@Composable
fun CountryResidenceScreenView(viewModel: CountryResidenceViewModelType, onBack: () -> Unit) {
    val uiModel by viewModel.output.uiModel.subscribeAsState(CountryResidenceViewModelType.UiModel(null))
    FeatureScreen(
        title = stringResource(R.string.onboarding_residence_title),
        subtitle = stringResource(R.string.onboarding_residence_subtitle),
        onBack = onBack,
    ) {
        // Shows the chosen country's name, or the country label when none is chosen.
        FeatureRow(
            uiModel.country?.countryName() ?: stringResource(R.string.address_country),
            onClick = viewModel.input::onCountryClicked,
        )
        if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
        // Continue stays disabled until a country is chosen and while a send is in flight, which
        // matches the checks in onContinue.
        FeatureButton(stringResource(R.string.feature_continue), enabled = uiModel.country != null && !uiModel.sending, onClick = viewModel.input::onContinue)
    }
}
