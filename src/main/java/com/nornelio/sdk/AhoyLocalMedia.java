package com.nornelio.sdk;

import org.webrtc.AudioSource;
import org.webrtc.MediaStream;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * The local media of a session: the stream sent to the peer, with its audio and video sources and
 * the video track that the local view shows.
 */
public class AhoyLocalMedia {
    public MediaStream mediaStream;
    public AudioSource audioSource;
    public VideoSource videoSource;
    public VideoTrack videoTrack;
}
