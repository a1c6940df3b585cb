package de.evvono.mobile_app.sdk.domain.videocall;

/**
 * Represents a video call with ability to listen on call related events and provide state transmission between client (local/user) and server (remote/agent).
 */
public interface IVideoCallStateListener extends IVideoCall {

    /**
     * Adds a new hold-the-line progress change listener.
     * @param listener The listener to be added.
     */
    void addHoldTheLineProgressChangedListener(IHoldTheLineProgressChangedListener listener);

    /**
     * Removes the specified hold-the-line progress change listener.
     * @param listener The listener to be removed.
     */
    void removeHoldTheLineProgressChangedListener(IHoldTheLineProgressChangedListener listener);

    /**
     * Adds a new state change listener. The listener will be executed when the video call state changes.
     * @param listener The listener to be added.
     */
    void addStateChangedListener(IVideoCallStateChangedListener listener);

    /**
     * Removes the specified state change listener.
     * @param listener The listener to be removed.
     */
    void removeStateChangedListener(IVideoCallStateChangedListener listener);
}
