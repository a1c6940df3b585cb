package com.welrora.vision.internal;

import android.graphics.Bitmap;

/**
 * Transforms a Bitmap with the help of a Rectangle of metadata and returns the resulting Bitmap.
 */
public interface BitmapTransformer {
    Bitmap transform(Bitmap bitmap, Rectangle metadata);
}
