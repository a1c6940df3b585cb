package com.welrora.vision.internal;

/**
 * The detector of a selfie frame: ML Kit frames in, the faces found out.
 */
public interface SelfieFrameDetector extends FrameDetector<MlKitFrame, FaceResult> { }
