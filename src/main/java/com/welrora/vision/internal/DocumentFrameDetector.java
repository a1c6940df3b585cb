package com.welrora.vision.internal;

/**
 * The detector of a document frame: ML Kit frames in, recognized texts and MRZs out.
 */
public interface DocumentFrameDetector extends FrameDetector<MlKitFrame, RecognitionResult> { }
