/*
 * Renders an AutocompleteAddressViewModel's state. The query field feeds onQueryChanged, and each
 * suggestion row passes its suggestion to onSuggestionPicked. failed shows a generic error under
 * the field. The manual entry link appears only when the caller passes onManualInput.
 */
package de.lanrovo.addressinput.presentation.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField

/**
 * The address (or city) search: a text field and the suggestions for it.
 */
@Composable
fun AutocompleteAddressView(
    title: String,
    uiModel: AutocompleteAddressViewModel.UiModel,
    viewModel: AutocompleteAddressViewModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onManualInput: (() -> Unit)? = null,
) {
    FeatureScreen(title = title, modifier = modifier, onBack = onBack) {
        FeatureTextField(uiModel.query, viewModel::onQueryChanged, stringResource(R.string.address_search_hint))
        if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
        // Rows keep the order in which search returned them; blank text shows none, because that
        // branch never searches.
        uiModel.suggestions.forEach { suggestion ->
            FeatureRow(suggestion.mainText, subtitle = suggestion.secondaryText, onClick = { viewModel.onSuggestionPicked(suggestion) })
        }
        if (onManualInput != null) FeatureLink(stringResource(R.string.address_enter_manually), onClick = onManualInput)
    }
}
