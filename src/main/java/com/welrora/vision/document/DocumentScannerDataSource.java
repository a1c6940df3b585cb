/*
 * Supplies the document scanner with its configuration and the Rect area used for document
 * detection.
 */
package com.welrora.vision.document;

import android.graphics.Rect;

public interface DocumentScannerDataSource {
    DocumentScannerConfig getConfig();
    Rect getDocumentDetectionArea();
}
