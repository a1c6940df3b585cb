// Part of the stand-ins for ML Kit face detection and text recognition (com.google.mlkit.vision.face and .text), whose
// models no registry here serves: the image that their engines read, the luminance of the served InputImage turned
// upright by its rotation, and the thread that they work on.
package com.google.mlkit.vision.common

import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal class UprightGrayImage(val width: Int, val height: Int, val pixels: ByteArray)

/** The detectors work off the caller's thread, and their tasks answer on the main thread, as ML Kit's do. */
internal val detectorExecutor: Executor = Executors.newSingleThreadExecutor { Thread(it, "mlkit-stand-in").apply { isDaemon = true } }

internal fun InputImage.toUprightGray(): UprightGrayImage {
    val gray = when (format) {
        InputImage.IMAGE_FORMAT_BITMAP -> {
            val argb = IntArray(width * height)
            bitmapInternal!!.getPixels(argb, 0, width, 0, 0, width, height)
            ByteArray(argb.size) { i ->
                val c = argb[i]
                (((c shr 16 and 0xff) * 299 + (c shr 8 and 0xff) * 587 + (c and 0xff) * 114) / 1000).toByte()
            }
        }
        InputImage.IMAGE_FORMAT_YUV_420_888 -> {
            val plane = mediaImage!!.planes[0]
            val buffer = plane.buffer
            ByteArray(width * height) { i ->
                buffer.get((i / width) * plane.rowStride + (i % width) * plane.pixelStride)
            }
        }
        // NV21 and YV12 start with the full-size luminance plane
        else -> ByteArray(width * height).also { byteBuffer!!.duplicate().apply { rewind() }.get(it) }
    }
    return rotate(UprightGrayImage(width, height, gray), rotationDegrees)
}

/** Turns the image clockwise by degrees (0, 90, 180 or 270). */
private fun rotate(image: UprightGrayImage, degrees: Int): UprightGrayImage {
    if (degrees % 360 == 0) return image
    val w = image.width
    val h = image.height
    val turned = degrees % 180 != 0
    val out = ByteArray(w * h)
    for (y in 0 until h) for (x in 0 until w) {
        val target = when (degrees % 360) {
            90 -> x * h + (h - 1 - y)
            180 -> (h - 1 - y) * w + (w - 1 - x)
            else -> (w - 1 - x) * h + y
        }
        out[target] = image.pixels[y * w + x]
    }
    return if (turned) UprightGrayImage(h, w, out) else UprightGrayImage(w, h, out)
}
