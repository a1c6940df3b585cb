package com.welrora.vision.internal

import android.graphics.Bitmap
import android.media.Image
import android.util.Size
import com.welrora.vision.ScannerImage

/**
 * Makes the scanner image of a camera frame: the whole frame as a bitmap of the photo size, and its crop to the
 * detected area. The converter reuses its bitmap for the next frame, so the whole frame is copied.
 */
internal class ScannerImageProcessor(
    private val imageConverter: ImageConverter,
    private val bitmapTransformer: BitmapTransformer,
    private val photoSize: Size
) : SuspendTransformer<Pair<Image, Rectangle>, ScannerImage> {

    override suspend fun process(input: Pair<Image, Rectangle>): ScannerImage {
        val frame = imageConverter.toBitmap(input.first, photoSize.width, photoSize.height)
        val full = frame.copy(Bitmap.Config.ARGB_8888, false)
        return ScannerImage(full = full, cropped = bitmapTransformer.transform(full, input.second))
    }
}
