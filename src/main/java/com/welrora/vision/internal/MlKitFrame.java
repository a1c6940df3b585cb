/*
 * A frame that converts itself into an ML Kit InputImage.
 */
package com.welrora.vision.internal;

import com.google.mlkit.vision.common.InputImage;

public interface MlKitFrame extends Frame {

    InputImage toInputImage();

}
