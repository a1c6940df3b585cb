/*
 * Marker type for anything a FrameDetector can take as input.
 */
package com.welrora.vision.internal;

public interface Frame {

}
