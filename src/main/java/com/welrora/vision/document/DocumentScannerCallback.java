/*
 * Receives document scanner events: each step change, warnings, each step's success or refused
 * command, and the final success or failure, while also supplying the overlay View.
 */
package com.welrora.vision.document;

import android.view.View;

import java.util.List;

public interface DocumentScannerCallback {

    View getOverlayView();

    void onStepUpdate(DocumentScannerStep documentScannerStep);

    void onSuccess(DocumentScannerResult result);

    void onFail(DocumentScannerError error);

    void onWarnings(List<? extends com.welrora.vision.document.DocumentScannerStepWarning> warnings);

    void onStepSuccess(DocumentScannerStepResult result);

    void onStepFail(DocumentScannerStepError error);
}
