package de.evvono.mobile_app.sdk.domain.videocall;

import de.evvono.mobile_app.sdk.CallcenterIsClosedException;
import de.evvono.mobile_app.sdk.VideoCallInfoExpiredException;

import org.webrtc.SurfaceViewRenderer;

/**
 * Represents a two-way media stream communication between the local user and a remote agent,
 * rendered through WebRTC video views.
 */
public interface IVideoCall {

    /**
     * Returns the current information about the remote waiting line in which the local user is lined up.
     */
    HoldTheLineProgress getHoldTheLineProgress();

    /**
     * Returns the current call state.
     */
    EVideoCallState getState();

    /**
     * Returns all available device cameras.
     */
    Camera[] getAvailableCameras();

    /**
     * Switch state of the device torch;
     *
     * @param isTorchEnabled if torch mode enabled or not.
     */
    void setTorchMode(boolean isTorchEnabled);

    /**
     * Toggles the video capture camera between the phones front and rear-facing cameras.
     */
    void switchCamera();

    /**
     * Switch between the available devices cameras.
     */
    void switchCamera(Camera camera, CameraSwitchHandler cameraSwitchHandler);

    /**
     * Performs the connection establishing process and tries to create a call.
     * @param localVideoView view rendering the local video.
     * @param remoteVideoView view rendering the remote video.
     */
    void startCall(SurfaceViewRenderer localVideoView, SurfaceViewRenderer remoteVideoView) throws CallcenterIsClosedException, VideoCallInfoExpiredException;

    /**
     * Ends the video call.
     */
    void hangUp();
}
