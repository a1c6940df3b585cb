package com.welrora.vision.internal;

/**
 * Answers with a boolean whether a feature is currently available.
 */
public interface Availability {
    boolean isAvailable();
}
