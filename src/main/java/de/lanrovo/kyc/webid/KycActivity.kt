/*
 * Runs a video identification call screen. On create it reads the required action id from the
 * intent, shows a waiting state, wires the buttons and asks the view model to fetch call
 * information. View model outputs then drive everything: startCall opens the video call and routes
 * call and line state back into the view model, and other streams switch camera or torch, render
 * queue and surfaces, or end the call on errors. Cancelling, failures and TAN confirmation all end
 * through hangUp, which stops the call, releases surfaces, stops SMS listening and finishes,
 * attaching the error as a cancelled result when there is one.
 */
package de.lanrovo.kyc.webid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.base.NonLockableScreen
import de.lanrovo.coreandroid.extensions.rootView
import de.lanrovo.coreandroid.navigation.Navigator
import de.lanrovo.coreandroid.sms.OTPRetriever
import de.lanrovo.kyc.webid.check.KycCheckActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import org.webrtc.SurfaceViewRenderer

class KycActivity : BaseActivity(R.layout.activity_kyc), NonLockableScreen {

    companion object {

        /**
         * Started for a result from the fragment, so the cancelled result with EXTRA_WEB_ID_ERROR
         * comes back to that fragment.
         */
        fun launch(fragment: Fragment, requestCode: Int, actionId: String) {
            val intent = Intent(fragment.context, KycActivity::class.java)
            intent.putExtra(EXTRA_ACTION_ID, actionId)
            fragment.startActivityForResult(
                intent,
                requestCode
            )
        }

        /**
         * Throws IllegalArgumentException with this message when the extra is missing; onCreate
         * and onActivityResult both depend on it.
         */
        private fun extractActionId(intent: Intent): String = requireNotNull(
            intent.extras?.getString(
                EXTRA_ACTION_ID
            )
        ) {
            "No actionId passed to KycActivity"
        }

        /** Additional activity/intent constants  */
        const val EXTRA_WEB_ID_ERROR = "de.lanrovo.kyc.webIdError"
        private const val EXTRA_ACTION_ID = "de.lanrovo.kyc.actionId"
    }

    override val trackingScreenName: String = this::class.java.simpleName

    /** Injected members  */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var videoCall: KycVideoCall

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var otpRetriever: OTPRetriever

    /** Member variables  */
    internal val viewModel: KycViewModelContract by viewModels<KycViewModel> { viewModelFactory }
    /**
     * Limits WebIdWaiting tracking to the first line-state update; it is a plain field, so a
     * recreated activity starts at false again.
     */
    private var hasTrackedProgress: Boolean = false
    internal lateinit var renderer: KycRenderer


    /** Callbacks  */
    override fun onCreate(savedInstanceState: Bundle?) {
        KycRenderer.configureWindow(this)
        super.onCreate(savedInstanceState)
        renderer = KycRenderer(rootView)

        val actionId = extractActionId(intent)

        renderer.renderWaitingForWebId(actionId)
        registerListeners(actionId)

        // The answer comes back through the startCall output subscribed in registerSubscriptions.
        viewModel.input.fetchCallInformation(actionId)
    }

    override fun onStart() {
        super.onStart()
        // SMS listening is tied to the started period; onStop stops it, and hangUp stops it too.
        otpRetriever.startListening(this)
    }

    override fun onStop() {
        super.onStop()
        otpRetriever.stopListening(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val actionId = extractActionId(intent)
        // The retriever decides whether the result belongs to it and hands back the code string,
        // which goes to the renderer with the current action id.
        otpRetriever.onActivityResult(requestCode, resultCode, data) {
            feedOtpCode(actionId, it)
        }
    }

    private fun feedOtpCode(actionId: String, it: String) {
        // Passes successfullyFinishProcess as the callback to run once the code is accepted.
        renderer.feedOtpCode(
            actionId,
            it,
            supportFragmentManager,
            ::successfullyFinishProcess
        )
    }

    private fun registerListeners(actionId: String) {
        findViewById<ImageView>(R.id.buttonCamera).setOnClickListener {
            viewModel.input.toggleCamera()
        }

        findViewById<ImageView>(R.id.buttonTorch).setOnClickListener {
            viewModel.input.toggleTorch()
        }

        findViewById<ImageView>(R.id.buttonCancelProcess).setOnClickListener {
            // Confirming the dialog ends the call without setting an error result.
            infoDialog = createKycCancelDialog { hangUpAsExpected() }
        }

        findViewById<Button>(R.id.buttonEnterTan).setOnClickListener {
            showTanInput(actionId)
        }
    }

    private fun showTanInput(actionId: String) {
        renderer.showTanInput(
            actionId,
            supportFragmentManager,
            ::successfullyFinishProcess
        )
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // For each call configuration, TAN display follows testMode, and the call starts on the
        // two surfaces. Its state callbacks feed the view model, so they come back through
        // videoCallState and lineState, and an unexpected end goes to hangUpUnexpected.
        disposables += viewModel.output.startCall().observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            renderer.showTans(result.userActionConfiguration.testMode)

            val localVideo = findViewById<SurfaceViewRenderer>(R.id.surfaceLocalVideo)
            val remoteVideo = findViewById<SurfaceViewRenderer>(R.id.surfaceRemoteVideo)
            videoCall.startCall(
                localVideo,
                remoteVideo,
                viewModel.input::setVideoCallState,
                viewModel.input::setLineState,
                result.userAction,
                ::hangUpUnexpected
            )
        }

        disposables += viewModel.output.cameraState().observeOn(AndroidSchedulers.mainThread()).subscribe {
            videoCall.switchCameraTo(it, renderer::renderLocalSurface)
        }

        disposables += viewModel.output.torchVisibility().observeOn(AndroidSchedulers.mainThread()).subscribe {
            renderer.renderTorchButton(it)
        }

        disposables += viewModel.output.torchState().observeOn(AndroidSchedulers.mainThread()).subscribe {
            videoCall.setTorchOn(it)
        }

        disposables += viewModel.output.videoCallState().observeOn(AndroidSchedulers.mainThread()).subscribe {
            handleVideoCallState(it)
        }

        // Each line state is split into queue position and waiting time; every update is rendered
        // but only the first is tracked.
        disposables += viewModel.output.lineState().observeOn(AndroidSchedulers.mainThread()).subscribe { (queue, waitingTime) ->
            trackInitialQueue(queue, waitingTime)
            renderer.renderQueue(queue, waitingTime)
        }

        // Any generic error from the view model ends the call with WebIdError.Generic.
        disposables += viewModel.output.genericError().observeOn(AndroidSchedulers.mainThread()).subscribe {
            hangUpUnexpected(WebIdError.Generic)
        }
    }

    private fun handleVideoCallState(
        videoCallState: KycViewModelContract.VideoCallState
    ) {
        when (videoCallState) {
            is KycViewModelContract.VideoCallState.Failure ->
                hangUpUnexpected(videoCallState.webIdError)
            // A new local stream is always rendered as the front camera, whatever camera was
            // selected before.
            KycViewModelContract.VideoCallState.LocalStreamCreated ->
                renderer.renderLocalSurface(KycViewModelContract.CameraType.FRONT)
            KycViewModelContract.VideoCallState.RemoteStreamCreated ->
                renderer.renderRemoteSurface()
            KycViewModelContract.VideoCallState.AgentAnswer ->
                renderer.renderContractIdView()
        }
    }

    private fun trackInitialQueue(queue: Int, waitingTime: Int) {
        if (!hasTrackedProgress) {
            trackEventUseCase(
                TrackingEvent.WebIdWaiting(
                    queue,
                    waitingTime
                )
            )
            hasTrackedProgress = true
        }
    }

    /**
     * Without an error no result is set, so the caller gets the default cancelled result with no
     * data.
     */
    private fun hangUp(error: WebIdError? = null) {
        videoCall.hangUp()
        renderer.releaseSurfaces()

        // Only this path attaches the error, so callers can tell failures from a plain cancel by
        // EXTRA_WEB_ID_ERROR.
        if (error != null) {
            val intent = Intent()
                .putExtra(EXTRA_WEB_ID_ERROR, error)
            setResult(Activity.RESULT_CANCELED, intent)
        }

        otpRetriever.stopListening(this)
        finish()
    }

    internal fun hangUpAsExpected() = hangUp()

    internal fun hangUpUnexpected(error: WebIdError) {
        hangUp(error)
    }

    /**
     * Does not call super, so back never closes the screen directly; it opens the same cancel
     * dialog as the cancel button.
     */
    override fun onBackPressed() {
        infoDialog = createKycCancelDialog { hangUpAsExpected() }
    }

    /**
     * Order matters: the event is tracked and the check screen started before hangUpAsExpected
     * finishes this activity.
     */
    private fun successfullyFinishProcess() {
        trackEventUseCase(TrackingEvent.WebidTanConfirmed)
        startKycCheck()
        hangUpAsExpected()
    }

    private fun startKycCheck() {
        // NEW_TASK with CLEAR_TOP brings up the check screen and clears any activities above an
        // existing instance of it in its task.
        val intent = Intent(this, KycCheckActivity::class.java).setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        startActivity(intent)
    }
}
