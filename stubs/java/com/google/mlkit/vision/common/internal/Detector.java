package com.google.mlkit.vision.common.internal;

import java.io.Closeable;

/**
 * Stand-in: the detector interface that ML Kit's barcode scanner (play-services-mlkit-barcode-scanning 16.1.4) extends.
 * vision-common 16 held it; the vision-common 17 that the build uses does not, so the barcode scanner's type is whole
 * again with this interface. It declares only what the scanner's users call.
 */
public interface Detector<T> extends Closeable {
    @Override
    void close();
}
