package de.evvono.mobile_app.sdk.domain.videocall;

/**
 * Camera switch handler.
 */
public interface CameraSwitchHandler {

    /**
     * Called when swicthing camera is done.
     *
     * @param isFrontCamera tells if the camera swicthed to front camera or to back camera.
     */
    void onCameraSwitchDone(boolean isFrontCamera);

    /**
     * Called during a camera swicth error.
     *
     * @param errorDescription describes the issue.
     */
    void onCameraSwitchError(String errorDescription);

}
