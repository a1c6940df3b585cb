/*
 * Holds a full bitmap together with its cropped bitmap.
 */
package com.welrora.vision

import android.graphics.Bitmap

data class ScannerImage(val full: Bitmap, val cropped: Bitmap)
