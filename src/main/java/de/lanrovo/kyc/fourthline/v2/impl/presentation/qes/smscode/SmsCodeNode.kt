/*
 * Holds the typed code, a confirming flag and a failure flag as Compose state. Confirming sends
 * the code through the repository, hands any returned status to the caller's navigation and resets
 * the flags from the result, so the form can be submitted again after an error. The link and the
 * back control only call the callbacks the node was given.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.qes.smscode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.di.kycFourthlineComponent
import de.lanrovo.kyc.fourthline.v2.impl.domain.qes.FourthlineQesRepository
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineQesStatus
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Confirms the QES with the code that was sent by SMS and hands on the status it leads to; the documents to sign can be
 * shown again ([nextAction]).
 */
class SmsCodeNode(
    context: NodeContext,
    private val nextAction: () -> Unit,
    private val pushNextQesTarget: (FourthlineQesStatus) -> Unit,
    private val backAction: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var qesRepository: FourthlineQesRepository

    private var code by mutableStateOf("")
    private var confirming by mutableStateOf(false)
    private var failed by mutableStateOf(false)

    override fun onCreate() {
        // The repository is only injected here; no request runs until the customer confirms.
        kycFourthlineComponent(this).inject(this)
        super.onCreate()
    }

    private fun confirm() {
        confirming = true
        // Clears the earlier error as the new attempt starts.
        failed = false
        observe(qesRepository.confirm(code).toObservable().materialize()) {
            it.value?.let(pushNextQesTarget)
            if (it.isOnError) failed = true
            // Both completion and error end confirming, so the button comes back after a wrong
            // code; a status alone leaves it disabled until the stream finishes.
            if (!it.isOnNext) confirming = false
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(title = stringResource(R.string.kyc_fourthline_qes_sms_code_title), modifier = modifier, onBack = backAction) {
            // The number keyboard only changes the keys offered; any text still reaches code and
            // is sent as typed, without trimming.
            FeatureTextField(code, { code = it }, stringResource(R.string.kyc_fourthline_qes_sms_code), keyboardType = KeyboardType.Number)
            FeatureButton(stringResource(R.string.kyc_fourthline_qes_confirm), enabled = code.isNotBlank() && !confirming, onClick = ::confirm)
            FeatureLink(stringResource(R.string.kyc_fourthline_qes_documents_title), onClick = nextAction)
            if (failed) FeatureError(stringResource(R.string.feature_error_generic))
        }
    }
}
