package de.lanrovo.kyc.webid.v2.impl.presentation.call

import de.evvono.mobile_app.sdk.domain.videocall.EVideoCallState

/**
 * What the call screen shows.
 */
sealed class WebIdCallViewState {
    /** The camera and torch buttons and the state of the call that the call view follows. */
    data class VideoStateModel(
        val cameraIcon: CameraConfig,
        val torchIcon: TorchConfig,
        val webIdVideoState: EVideoCallState,
    ) : WebIdCallViewState()
}
