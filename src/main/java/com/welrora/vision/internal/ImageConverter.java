/*
 * Turns camera Images into ML Kit frames, optionally with a given width, height and Rectangle, or
 * into Bitmaps with a given rotation and quality.
 */
package com.welrora.vision.internal;

import android.graphics.Bitmap;
import android.media.Image;

public interface ImageConverter  {

    MlKitFrame toFrame(Image image);

    Bitmap toBitmap(Image image, int rotationDegrees, int quality);

    MlKitFrame toFrame(Image image, int width, int height, Rectangle metadata);
}
