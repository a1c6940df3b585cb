package com.welrora.vision.selfie;

import android.graphics.Rect;

/**
 * Supplies the scanner configuration and the rectangle in which the face is detected.
 */
public interface SelfieScannerDataSource {
    SelfieScannerConfig getConfig();
    Rect getFaceDetectionArea();
}
