package com.welrora.vision.selfie;

import android.view.View;

/**
 * A selfie scanner that provides an overlay view.
 */
public interface SelfieScanner {
    /**
     * The overlay view this scanner provides for display.
     */
    View getOverlayView();
}
