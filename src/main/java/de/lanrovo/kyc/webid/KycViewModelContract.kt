/*
 * Declares the view model contract for the video call screen. Callers push the SDK call and
 * hold-the-line states, camera and torch toggles and a call id through Input. They observe Rx
 * streams for errors, torch, camera, waiting-line progress, call state and call start through
 * Output.
 */
package de.lanrovo.kyc.webid

import de.evvono.mobile_app.sdk.domain.VerifyActionIdResult
import de.evvono.mobile_app.sdk.domain.videocall.EVideoCallState
import de.evvono.mobile_app.sdk.domain.videocall.HoldTheLineProgress
import io.reactivex.rxjava3.core.Observable

interface KycViewModelContract {
    val input: Input
    val output: Output

    interface Input {
        fun setVideoCallState(videoCallState: EVideoCallState)
        fun setLineState(holdTheLineProgess: HoldTheLineProgress)
        fun toggleCamera()
        fun toggleTorch()
        fun fetchCallInformation(callId: String)
    }

    interface Output {
        fun genericError(): Observable<Unit>
        fun torchState(): Observable<Boolean>
        fun torchVisibility(): Observable<Boolean>
        fun cameraState(): Observable<CameraType>
        fun lineState(): Observable<LineState>
        fun videoCallState(): Observable<VideoCallState>
        fun startCall(): Observable<VerifyActionIdResult>
    }

    enum class CameraType {
        FRONT, BACK
    }

    /**
     * A position in the waiting line paired with a time in whole seconds.
     */
    data class LineState(val position: Int, val timeInSeconds: Int)

    sealed class VideoCallState {
        /**
         * Failure wraps a WebIdError, which is Parcelable, so the reason can cross screen
         * boundaries.
         */
        data class Failure(val webIdError: WebIdError) : VideoCallState()
        object LocalStreamCreated : VideoCallState()
        object RemoteStreamCreated : VideoCallState()
        object AgentAnswer : VideoCallState()
    }
}
