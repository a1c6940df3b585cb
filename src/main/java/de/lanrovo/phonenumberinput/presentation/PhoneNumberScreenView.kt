/*
 * Composable for the phone number step that holds no state of its own: everything it shows comes
 * from the PhoneNumberInputUiModel passed in, and each user action, including back, goes straight
 * to one of the caller's callbacks.
 */
package de.lanrovo.phonenumberinput.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField

/**
 * The phone number screen: the country (tap to change it), the number, and submit. The additional
 * button is the screen's second way out (such as cancelling).
 */
@Composable
fun PhoneNumberScreenView(
    uiModel: PhoneNumberInputUiModel,
    modifier: Modifier,
    onCountryClicked: () -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    onAdditionalButtonClick: () -> Unit,
    back: () -> Unit,
) {
    FeatureScreen(
        title = stringResource(R.string.phone_number_title),
        subtitle = stringResource(R.string.phone_number_subtitle),
        modifier = modifier,
        onBack = back,
    ) {
        // The row shows the region's country name and then its calling code after a plus sign in
        // parentheses, so a calling code of 49 ends in "(+49)". Tapping the row calls
        // onCountryClicked.
        FeatureRow("${uiModel.region.countryName()} (+${uiModel.callingCode})", onClick = onCountryClicked)
        FeatureTextField(uiModel.phoneNumber, onPhoneNumberChanged, stringResource(R.string.phone_number_label), keyboardType = KeyboardType.Phone)
        // The generic error shows whenever failed is set, independent of validity, so the caller
        // must clear failed to hide it.
        if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
        // Continue stays disabled while the number is invalid and while a submit is running, so a
        // second tap cannot start another submit.
        FeatureButton(stringResource(R.string.feature_continue), enabled = uiModel.valid && !uiModel.submitting, onClick = onSubmit)
        FeatureLink(stringResource(R.string.feature_cancel), onClick = onAdditionalButtonClick)
    }
}
