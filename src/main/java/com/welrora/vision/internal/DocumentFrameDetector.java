package com.welrora.vision.internal;

/**
 * Extends the raw FrameDetector, so frame and detection types are unchecked here.
 */
public interface DocumentFrameDetector extends FrameDetector { }
