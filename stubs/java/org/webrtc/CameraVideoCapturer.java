// Stand-in for WebRTC's CameraVideoCapturer interface: the served io.github.webrtc-sdk build lacks the camera
// switch by device id first, the focus mode and the torch that the video-ident SDK calls. Same members as the
// served interface, plus those: the switch hands on to the served one; the camera is a device, so focus and torch
// are not driven here and report that to their handler. It shadows the served interface (binary compatible).
package org.webrtc;

import android.media.MediaRecorder;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    interface MediaRecorderHandler {
        void onMediaRecorderSuccess();

        void onMediaRecorderError(String errorDescription);
    }

    interface SetFocusModeHandler {
        void onSetFocusModeDone();

        void onSetFocusModeError(String errorDescription);
    }

    interface SetTorchModeHandler {
        void onSetTorchModeDone();

        void onSetTorchModeError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);

    void switchCamera(CameraSwitchHandler switchEventsHandler, String cameraName);

    /** A null device id switches to the next camera. */
    default void switchCamera(String cameraDeviceId, CameraSwitchHandler switchEventsHandler) {
        if (cameraDeviceId == null) {
            switchCamera(switchEventsHandler);
        } else {
            switchCamera(switchEventsHandler, cameraDeviceId);
        }
    }

    default void setFocusMode(int focusMode, SetFocusModeHandler handler) {
        if (handler != null) {
            handler.onSetFocusModeError("Focus mode is not supported by this capturer");
        }
    }

    default void setTorchMode(boolean on, SetTorchModeHandler handler) {
        if (handler != null) {
            handler.onSetTorchModeError("Torch is not supported by this capturer");
        }
    }

    @Deprecated
    default void addMediaRecorderToCamera(MediaRecorder mediaRecorder, MediaRecorderHandler resultHandler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    @Deprecated
    default void removeMediaRecorderFromCamera(MediaRecorderHandler resultHandler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }
}
