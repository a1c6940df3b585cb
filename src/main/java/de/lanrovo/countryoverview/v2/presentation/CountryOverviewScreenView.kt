package de.lanrovo.countryoverview.v2.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen

/**
 * The chosen countries, each drawn by [countryItem], a link to add another, a link to the page that tells more,
 * the submit button, and in place of all of these, while a blocked country is reported, the dialog that says so.
 */
@Composable
fun CountryOverviewScreenView(
    mainTestTag: String,
    uiModel: CountryOverviewUiModel,
    countryBlockedDialogState: CountryBlockedDialogState,
    countryBlockedLearnMoreClicked: () -> Unit,
    hideCountryBlockedDialog: () -> Unit,
    openLearnMoreLinkClicked: (String) -> Unit,
    addNewCountryClicked: () -> Unit,
    submitButtonClicked: () -> Unit,
    onBack: () -> Unit,
    countryItem: @Composable (CountryOverviewUiModel.Countries.Country) -> Unit,
) {
    if (countryBlockedDialogState == CountryBlockedDialogState.Shown) {
        FeatureScreen(title = stringResource(R.string.country_overview_blocked), onBack = hideCountryBlockedDialog) {
            FeatureLink(stringResource(R.string.country_overview_learn_more), onClick = countryBlockedLearnMoreClicked)
            FeatureButton(stringResource(R.string.feature_close), onClick = hideCountryBlockedDialog)
        }
        return
    }
    FeatureScreen(
        title = stringResource(R.string.country_overview_title),
        modifier = Modifier.testTag(mainTestTag),
        onBack = onBack,
    ) {
        uiModel.countries.items.forEach { countryItem(it) }
        FeatureLink(stringResource(R.string.country_overview_add), onClick = addNewCountryClicked)
        uiModel.learnMoreLink?.let { link ->
            FeatureLink(stringResource(R.string.country_overview_learn_more)) { openLearnMoreLinkClicked(link) }
        }
        FeatureButton(stringResource(R.string.feature_continue), enabled = uiModel.submitEnabled, onClick = submitButtonClicked)
    }
}
