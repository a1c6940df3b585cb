package de.evvono.mobile_app.sdk.domain.videocall;

/**
 * Represents a complete logical video call state.
 */
public enum EVideoCallState {

    /**
     * Denotes the very first state of a new video call
     */
    NEW,

    /**
     * Denotes a failed video call initial state.
     */
    FAILED_INIT,

    /**
     * Denotes that the local and remote media streams are disconnected and are not created as active.
     */
    CALL_DISCONNECTED,

    /**
     * Denotes that local stram was created and ready to succeed or fail a call.
     */
    MEDIA_STREAM_LOCAL_CREATED,

    /**
     * Denotes that remote stream was created and ready for use.
     */
    MEDIA_STREAM_REMOTE_CREATED,

    /**
     * Denotes, that the user waits in the queue to get connected to the agent.
     */
    IN_QUEUE,

    /**
     * Denotes, that the agent accepted the call but there is no media (video) stream between the parties involved.
     */
    CALL_GET_ANSWERED,

    /**
     * Denotes, that media stream is established and conference with the agent is in progress.
     */
    IN_CALL_WITH_AGENT,

    /**
     * Denotes, agent ended the call.
     */
    HUNG_UP_BY_AGENT,

    /**
     * Denotes, user ended the call or leaved the call in a active state.
     */
    HUNG_UP_BY_USER,

    /**
     * Denotes, that the call could not be established.
     * Something prevented the connection to the video call backend infrastructure.
     */
    FAILED_CALL_ADDRESS_NOT_FOUND,

    /**
     * Denotes, that the configured time out value to get answered by an agent has been reached.
     * Establishing a call was interrupted or it could not be established due to expiration of the configured time out threshold.
     */
    FAILED_HOLD_THE_LINE_TIMEOUT_REACHED,

    /**
     * Denotes, that an internal state which could not be determined has occured. The precise cause maybe a server-side error or a evironmental change on the client side.
     */
    FAILED_INTERNAL_ERROR,

    /**
     * Denotes a failed video call due to an unknown error during a call state change process.
     */
    FAILED_UNKNOWN_ERROR
}
