/*
 * Shows the WebID intro and starts the ident once the customer grants both camera and microphone.
 * onCreate injects the node, then maps each view model output to a reaction: a call address joins
 * the call, an information switches the screen to that information, and closed hours or an error
 * become the message under the content. The start button requests the permissions, and their
 * callback asks the view model to start. Confirming a shown information starts again with that
 * information's action id.
 */
package de.lanrovo.kyc.webid.v2.impl.presentation.intro

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.kyc.providers.v2.publicapi.domain.KycProviderData
import de.lanrovo.kyc.webid.R
import de.lanrovo.kyc.webid.intro.KycIntroViewModel
import de.lanrovo.kyc.webid.intro.KycIntroViewModelContract
import de.lanrovo.kyc.webid.v2.impl.di.kycWebIdComponent
import de.lanrovo.kyccommon.publicapi.KycType
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.lifecycle.ViewModelOwnerNode
import javax.inject.Inject

/**
 * The WebID intro: with camera and microphone granted it starts the ident, and once the desk is open and the call
 * address is known it joins the call with the ident's action id. A closed desk shows its opening time; an
 * information of the ident is shown first and confirmed to go on.
 */
class IntroNode(
    context: NodeContext,
    private val data: KycProviderData.WebId,
    private val kycType: KycType,
    private val joinCall: (actionId: String) -> Unit,
    private val exitFlow: () -> Unit,
) : Node(context), ViewModelOwnerNode<KycIntroViewModelContract> {

    /**
     * Set by kycWebIdComponent().inject in onCreate; it has to be set before viewModel is first
     * read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the view model is built on first read, which has to come after injection; the node
     * itself is the store owner, so every read returns the same instance.
     */
    override val viewModel: KycIntroViewModelContract by lazy {
        ViewModelProvider(this, viewModelFactory)[KycIntroViewModel::class.java]
    }

    /**
     * Compose state, so setting it redraws View. The closed-hours and error outputs set it, and
     * the start button clears it.
     */
    private var message: String? by mutableStateOf(null)
    /**
     * While this is non-null, View shows the information with an OK link in place of the terms
     * text and the start button.
     */
    private var information: KycIntroViewModelContract.KycInformation? by mutableStateOf(null)

    /**
     * Runs the start only when every requested permission came back granted; denying either one
     * leaves the screen unchanged with no message.
     */
    private val permissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted.values.all { it }) viewModel.input.startKycProcess()
    }

    override fun onCreate() {
        // Comes first because the observers below read viewModel, whose factory is set here.
        kycWebIdComponent().inject(this)
        super.onCreate()
        observe(viewModel.output.kycCallAddress()) { joinCall(it.actionId) }
        observe(viewModel.output.showInformation()) { information = it }
        // A missing open time is formatted in as empty text.
        observe(viewModel.output.showKycWorkingHoursInfo()) {
            message = interop.activity.getString(R.string.kyc_closed_alert_msg_format, it.openTime.orEmpty())
        }
        observe(viewModel.output.showErrorDialog()) {
            message = interop.activity.getString(R.string.onboarding_kyc_preflight_general_error_msg)
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Stays false until the output first emits; while it is true the start button is disabled.
        val loading by viewModel.output.showLoading().subscribeAsState(false)
        // Read into a local once so the title and the branch below use the same value, and so it
        // can be smart-cast inside the lambdas.
        val shown = information
        FeatureScreen(
            title = shown?.title ?: stringResource(R.string.webid_intro_title),
            subtitle = shown?.description,
            modifier = modifier,
            onBack = exitFlow,
        ) {
            if (shown == null) {
                FeatureText(stringResource(R.string.onboarding_kyc_preflight_webid_agb_info, data.tncLink))
                FeatureButton(stringResource(R.string.webid_intro_start), enabled = !loading) {
                    message = null
                    // Clears the last message first, so an old error does not stay up during the
                    // new attempt.
                    permissions.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
                }
            } else {
                FeatureLink(stringResource(R.string.ok_button_title)) {
                    // Cleared before the restart, so the start screen is back until the next
                    // output arrives.
                    information = null
                    viewModel.input.startKycProcess(shown.actionId)
                }
            }
            FeatureError(message)
        }
    }
}
