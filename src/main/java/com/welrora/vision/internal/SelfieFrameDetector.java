package com.welrora.vision.internal;

/**
 * Like DocumentFrameDetector, this extends the raw FrameDetector without type arguments.
 */
public interface SelfieFrameDetector extends FrameDetector { }
