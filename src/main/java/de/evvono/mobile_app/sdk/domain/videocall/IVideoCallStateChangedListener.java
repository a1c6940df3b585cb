package de.evvono.mobile_app.sdk.domain.videocall;

/**
 * Represents the interface for listening on video call state change events.
 */
public interface IVideoCallStateChangedListener {

    /**
     * Executed when the video call state has been changed.
     * @param oldValue The last (old) video call state before the change.
     * @param newValue The new value of the video call state.
     */
    void stateChanged(EVideoCallState oldValue, EVideoCallState newValue);
}
