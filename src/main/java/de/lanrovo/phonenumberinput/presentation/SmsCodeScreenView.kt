/*
 * Composable for the SMS code step that reads everything it shows from SmsCodeViewModel.UiModel
 * and sends code edits, submit and resend straight to the view model's methods; phoneNumber is
 * only used to fill the subtitle.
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
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.FeatureTextField

/**
 * Entering the code texted to [phoneNumber], with the countdown to asking for a new one.
 */
@Composable
fun SmsCodeScreenView(
    uiModel: SmsCodeViewModel.UiModel,
    viewModel: SmsCodeViewModel,
    phoneNumber: String,
    modifier: Modifier = Modifier,
    back: () -> Unit,
) {
    FeatureScreen(
        title = stringResource(R.string.sms_code_title),
        subtitle = stringResource(R.string.sms_code_subtitle, phoneNumber),
        modifier = modifier,
        onBack = back,
    ) {
        // Edits go to onCodeChanged, which keeps only the digits and clears an earlier failure.
        FeatureTextField(uiModel.code, viewModel::onCodeChanged, stringResource(R.string.sms_code_label), keyboardType = KeyboardType.NumberPassword)
        if (uiModel.failed) FeatureError(stringResource(R.string.sms_code_failed))
        FeatureButton(stringResource(R.string.feature_continue), enabled = uiModel.canSubmit, onClick = viewModel::onSubmit)
        // canResend turns true once secondsUntilResend reaches zero and no submit is running.
        // Until then the link is replaced by text with the remaining seconds.
        if (uiModel.canResend) {
            FeatureLink(stringResource(R.string.sms_code_resend), onClick = viewModel::onResend)
        } else {
            FeatureText(stringResource(R.string.sms_code_resend_in, uiModel.secondsUntilResend))
        }
    }
}
