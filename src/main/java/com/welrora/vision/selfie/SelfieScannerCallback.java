package com.welrora.vision.selfie;

import java.util.List;

/**
 * Receives the selfie scanner's events: the current step, the warnings of a frame, and the whole scan's success or
 * failure.
 */
public interface SelfieScannerCallback {

    void onStepUpdate(SelfieScannerStep step);

    void onWarnings(List<? extends SelfieScannerWarning> warnings);

    void onFail(SelfieScannerError error);

    void onSuccess(SelfieScannerResult result);
}
