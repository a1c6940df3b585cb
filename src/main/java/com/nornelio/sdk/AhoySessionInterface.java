/*
 * Declares fifteen callbacks, each given the AhoySession it concerns. Several also carry data: a
 * progress or answer JSON object, a reject code string, a local or remote MediaStream, an
 * exception, or remote audio and video flags.
 */
package com.nornelio.sdk;

import org.json.JSONObject;
import org.webrtc.MediaStream;

/**
 * Callbacks reporting state changes of an AhoySession.
 */
public interface AhoySessionInterface {

    void sessionIsProgressing(AhoySession aSession, JSONObject responseJson);

    void sessionDidGetTerminated(AhoySession aSession);

    void sessionDidGetHandledElsewhere(AhoySession aSession);

    void sessionDidFail(AhoySession aSession);

    void sessionDidGetLocalMediaStream(AhoySession aSession, MediaStream mediaStream);

    void sessionDidNotGetLocalMediaStream(AhoySession aSession, Exception e);

    void sessionDidEstablishMediaLayer(AhoySession aSession);

    void sessionDidFailToEstablishMediaLayer(AhoySession aSession);

    void sessionDidDisconnectMediaLayer(AhoySession aSession);

    void sessionDidGetAnswered(AhoySession aSession, JSONObject answerJson);

    void sessionDidGetRejected(AhoySession aSession, String rejectCodeStr);

    void sessionDidGetRemoteMediaStream(AhoySession aSession, MediaStream mediaStream);

    void sessionDidGetAcknowledged(AhoySession aSession);

    void sessionDidGetCanceled(AhoySession aSession);

    void sessionDidChangeRemoteMediaStatus(AhoySession aSession, boolean hasAudio, boolean hasVideo);
}
