/*
 * A stateless composable that lays the country overview out on the shared FeatureScreen and
 * reports each tap through the callbacks it is given. It holds no state of its own. The caller
 * passes the ui model and the dialog state and must pass new values for anything to change. The
 * caller's countryItem draws each country row.
 */
package de.lanrovo.countryoverview.v2.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText

/**
 * The chosen countries, each drawn by [countryItem], a link to add another, a link to the page that tells more, and
 * the submit button; over them, while a blocked country is reported, the dialog that says so.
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
    FeatureScreen(
        title = stringResource(R.string.country_overview_title),
        modifier = Modifier.testTag(mainTestTag),
        onBack = onBack,
    ) {
        // Rows follow the order of uiModel.countries.items. The add link is shown in every case.
        uiModel.countries.items.forEach { countryItem(it) }
        FeatureLink(stringResource(R.string.country_overview_add), onClick = addNewCountryClicked)
        // The learn-more link appears only when the model has a link, and it hands that link to
        // the callback.
        uiModel.learnMoreLink?.let { link ->
            FeatureLink(stringResource(R.string.country_overview_learn_more)) { openLearnMoreLinkClicked(link) }
        }
        // Submit stays visible but ignores taps while submitEnabled is false.
        FeatureButton(stringResource(R.string.feature_continue), enabled = uiModel.submitEnabled, onClick = submitButtonClicked)
    }
    // The dialog sits outside FeatureScreen and is composed only in the Shown state. A tap outside
    // it or the back key calls hideCountryBlockedDialog, just like the close button, and the
    // caller must then pass Hidden to remove it.
    if (countryBlockedDialogState == CountryBlockedDialogState.Shown) {
        Dialog(onDismissRequest = hideCountryBlockedDialog) {
            Column(
                modifier = Modifier.background(Color.White, RoundedCornerShape(8.dp)).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                FeatureText(stringResource(R.string.country_overview_blocked))
                // Unlike the link on the screen, this one calls countryBlockedLearnMoreClicked
                // without passing a link.
                FeatureLink(stringResource(R.string.country_overview_learn_more), onClick = countryBlockedLearnMoreClicked)
                FeatureButton(stringResource(R.string.feature_close), onClick = hideCountryBlockedDialog)
            }
        }
    }
}
