/*
 * Runs the call screen with two view models from the injected factory: one fetches the call info
 * and tracks the camera, torch, queue line and call state, the other checks the TAN. onCreate
 * links their outputs to Compose state and callbacks. View's AndroidView starts the SDK call once
 * the call info has arrived and passes the call state back to the view. callView holds the view
 * running the call, and only while it is null can update start a call. leave and a verified TAN
 * hang it up and clear it; a failed start only clears it.
 */
package de.lanrovo.kyc.webid.v2.impl.presentation.call

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import de.evvono.mobile_app.sdk.domain.VerifyActionIdResult
import de.evvono.mobile_app.sdk.domain.videocall.EVideoCallState
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.kyc.webid.KycViewModel
import de.lanrovo.kyc.webid.KycViewModelContract
import de.lanrovo.kyc.webid.KycViewModelContract.CameraType
import de.lanrovo.kyc.webid.KycViewModelContract.VideoCallState
import de.lanrovo.kyc.webid.R
import de.lanrovo.kyc.webid.di.WebIdSdkWrapper
import de.lanrovo.kyc.webid.tan.KycTanViewModel
import de.lanrovo.kyc.webid.tan.KycTanViewModelContract
import de.lanrovo.kyc.webid.v2.impl.di.kycWebIdComponent
import de.lanrovo.kyc.webid.v2.impl.presentation.call.WebIdCallViewState.VideoStateModel
import de.lanrovo.kyccommon.publicapi.KycType
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.lifecycle.ViewModelOwnerNode
import javax.inject.Inject
import timber.log.Timber

/**
 * The WebID video call of the ident [actionId], as the classic call screen runs it: the action's call info is
 * verified, the SDK's call starts in the call view, which waits in the call centre's line until an agent answers;
 * the TAN that the agent sends is entered here, and once it is verified the call ends and [onStart] starts the
 * check. A failed call, or the user's cancel, hangs up and leaves through [onExit].
 */
class VideoCallNode(
    context: NodeContext,
    private val actionId: String,
    private val kycType: KycType,
    private val onStart: () -> Unit,
    private val onExit: () -> Unit,
) : Node(context), ViewModelOwnerNode<KycViewModelContract> {

    /**
     * Both lazy view models use this factory, so it must be injected before either is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Only startCall reads the SDK, to create the call.
     */
    @Inject
    lateinit var webIdSdkWrapper: WebIdSdkWrapper

    /**
     * Lazy, so it is built on first access after onCreate's injection and not when the node is
     * constructed.
     */
    override val viewModel: KycViewModelContract by lazy {
        ViewModelProvider(this, viewModelFactory)[KycViewModel::class.java]
    }

    private val tanViewModel: KycTanViewModelContract by lazy {
        ViewModelProvider(this, viewModelFactory)[KycTanViewModel::class.java]
    }

    /**
     * Null until the call info arrives; View starts the call only once this is set.
     */
    private var callInfo: VerifyActionIdResult? by mutableStateOf(null)
    /**
     * Starts at NEW and then follows the call view's callback; each change rebuilds the state
     * passed to the view.
     */
    private var callState: EVideoCallState by mutableStateOf(EVideoCallState.NEW)
    /**
     * Switches the screen from the queue text to the TAN field; nothing in this class sets it back
     * to false.
     */
    private var agentAnswered by mutableStateOf(false)
    private var tan by mutableStateOf("")
    private var tanFailed by mutableStateOf(false)
    /**
     * Not Compose state: it holds the view running the call, and is reset to null after hang-up or
     * a failed start.
     */
    private var callView: WebIdCallView? = null

    override fun onCreate() {
        // Must run before the lazy view models below are read.
        kycWebIdComponent().inject(this)
        super.onCreate()
        // Gives the TAN view model the action before any TAN is entered.
        tanViewModel.input.setParameters(actionId)
        observe(viewModel.output.startCall()) { callInfo = it }
        // Failure leaves the call and AgentAnswer shows the TAN field; this node ignores all other
        // states.
        observe(viewModel.output.videoCallState()) { state ->
            when (state) {
                is VideoCallState.Failure -> leave()
                VideoCallState.AgentAnswer -> agentAnswered = true
                else -> Unit
            }
        }
        observe(viewModel.output.genericError()) { leave() }
        // True only for FAILURE; any later state hides the error.
        observe(tanViewModel.output.submitTanState()) { tanFailed = it == KycTanViewModelContract.TanState.FAILURE }
        // A verified TAN ends the call before onStart. Clearing callView keeps a later update from
        // starting another call.
        observe(tanViewModel.output.showNextScreen()) {
            callView?.hangUp()
            callView = null
            onStart()
        }
        // The result comes back through startCall(), which sets callInfo and so lets View start
        // the call.
        viewModel.input.fetchCallInformation(actionId)
    }

    /**
     * callView is set before the call starts, so a recomposition while the call starts does not
     * start a second one.
     */
    private fun startCall(view: WebIdCallView, info: VerifyActionIdResult) {
        callView = view
        try {
            val videoCall = webIdSdkWrapper.sdk.createCall(interop.activity, info.userAction, info.userAction.userActionStatus.videoCallInfo)
            // The state callback updates callState, which reaches the view through setVideoState,
            // and the view model, whose videoCallState onCreate handles. Line updates go to
            // setLineState and come back as lineState in View.
            view.startCall(videoCall, { state ->
                callState = state
                viewModel.input.setVideoCallState(state)
            }, viewModel.input::setLineState)
        } catch (e: Exception) {
            // If creating or starting the call fails, the error is logged, callView is cleared and
            // the node leaves through onExit, without the hang-up that leave() does.
            Timber.e(e)
            callView = null
            onExit()
        }
    }

    /**
     * Used for call failures, generic errors and cancel; with no call view yet it only exits.
     */
    private fun leave() {
        callView?.hangUp()
        callView = null
        onExit()
    }

    @Composable
    override fun View(modifier: Modifier) {
        // These initial values hold until the streams emit: front camera, torch off and hidden, no
        // line info.
        val camera by viewModel.output.cameraState().subscribeAsState(CameraType.FRONT)
        val torchOn by viewModel.output.torchState().subscribeAsState(false)
        val torchVisible by viewModel.output.torchVisibility().subscribeAsState(false)
        val line by viewModel.output.lineState().subscribeAsState(null)
        // callInfo is a delegated property and cannot be smart-cast, so a local copy allows the
        // null check and the call below.
        val info = callInfo
        // Built again on each recomposition; any camera value except BACK maps to FRONT.
        val state = VideoStateModel(
            CameraConfig(if (camera == CameraType.BACK) CameraConfig.CameraFacing.BACK else CameraConfig.CameraFacing.FRONT),
            TorchConfig(if (torchOn) TorchConfig.TorchStatus.ON else TorchConfig.TorchStatus.OFF),
            callState,
        )
        Column(modifier.fillMaxSize().background(Color.White).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The factory runs once, and update runs again when the state it reads changes. The
            // first check starts the call only once, because startCall sets callView. The identity
            // check sends state only to the view that is running the call.
            AndroidView(
                factory = { WebIdCallView(it) },
                modifier = Modifier.fillMaxWidth().weight(1f),
                update = { view ->
                    if (info != null && callView == null) startCall(view, info)
                    if (callView === view) view.setVideoState(state)
                },
            )
            if (!agentAnswered) {
                FeatureText(stringResource(R.string.onboarding_kyc_waiting_title))
                // Position 0 or 1 shows the next-in-line text; for example, position 3 with 40
                // seconds shows the queue text with "40 s".
                line?.let { (position, seconds) ->
                    FeatureText(
                        if (position <= 1) stringResource(R.string.onboarding_kyc_queue_description_next_in_line)
                        else stringResource(R.string.onboarding_kyc_queue_description, "$seconds s"),
                    )
                }
            } else {
                // Each change updates the field and passes the whole text to the TAN view model.
                FeatureTextField(
                    value = tan,
                    onValueChange = {
                        tan = it
                        tanViewModel.input.setTan(it)
                    },
                    label = stringResource(R.string.webid_call_tan),
                    keyboardType = KeyboardType.Number,
                )
                if (tanFailed) FeatureError(stringResource(R.string.onboarding_kyc_preflight_general_error_msg))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                FeatureLink(stringResource(R.string.webid_call_camera)) { viewModel.input.toggleCamera() }
                // The torch link shows only after torchVisibility emits true.
                if (torchVisible) FeatureLink(stringResource(R.string.webid_call_torch)) { viewModel.input.toggleTorch() }
            }
            // Cancel leaves the same way as a failed call.
            FeatureButton(stringResource(R.string.cancel_button_title)) { leave() }
        }
    }
}
