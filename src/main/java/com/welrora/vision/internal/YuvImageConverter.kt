/*
 * Converts camera `Image` frames in YUV_420_888 layout into ML Kit inputs and `Bitmap`s. One
 * `toFrame` hands the image and rotation straight to `InputImage`, while the other copies only
 * luma inside a rotated processing area into a grayscale bitmap. `toBitmap` repacks the planes as
 * NV21, runs a RenderScript YUV-to-RGB intrinsic into a cached bitmap and returns a rotated copy.
 * That cache persists between `toBitmap` calls and is released by `close`, which `toBitmap` also
 * calls before rebuilding it.
 */
package com.welrora.vision.internal

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.media.Image
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer

internal class YuvImageConverter(
    private val renderScript: RenderScript,
    private val rotation: Int
) : ImageConverter, BitmapTransformer, AutoCloseable {

    /**
     * Shared cache for `toBitmap`; it is null until the first call and is rebuilt when the
     * requested size differs from the cached bitmap.
     */
    private var bitmap: Bitmap? = null
    private var allocationRgb: Allocation? = null
    private var allocationYuv: Allocation? = null
    private var scriptYuvToRgb: ScriptIntrinsicYuvToRGB? = null

    /**
     * Rotates by -`rotation` degrees about the origin, then shifts down by `size` for 90 or 180 so
     * the result lies below y = 0 again; with rotation 90 and size 100, (10, 20, 30, 40) becomes
     * (20, 70, 40, 90).
     */
    private fun rotateCropRect(rectangle: Rectangle, size: Int): Rectangle {
        val matrix = Matrix()
        matrix.setRotate((-rotation).toFloat(), 0f, 0f)
        matrix.postTranslate(
            0f,
            when (rotation) {
                90, 180 -> size.toFloat()
                else -> 0f
            })
        val rectF = RectF()
        matrix.mapRect(rectF, rectangle.rectangleToRectF())
        return rectF.rectFToRectangle()
    }

    /**
     * Shift that brings an overhanging crop back inside 0..height without changing its height: top
     * -5 gives +5, and bottom 110 with height 100 gives -10. When both edges overhang, the top
     * check wins.
     */
    fun getVerticalOffset(cropRectangle: Rectangle, height: Int): Int {
        return when {
            cropRectangle.top < 0 -> -cropRectangle.top
            cropRectangle.bottom > height -> height - cropRectangle.bottom
            else -> 0
        }
    }

    /**
     * `toBitmap` also calls this to release the cache before rebuilding it; the fields keep
     * pointing at the released objects until they are reassigned.
     */
    override fun close() {
        bitmap?.recycle()
        allocationYuv?.destroy()
        allocationRgb?.destroy()
        scriptYuvToRgb?.destroy()
    }

    override fun transform(source: Bitmap, cropRectangle: Rectangle): Bitmap {
        // A crop whose area reaches the whole source becomes the full bitmap; otherwise it is
        // moved, not shrunk, so with a 100x100 source (-5, 10, 45, 60) shifts to (0, 10, 50, 60).
        val cropArea = when {
            cropRectangle.area >= source.width * source.height ->
                Rectangle(0, 0, source.width, source.height)
            else ->
                cropRectangle.offset(
                    getHorizontalOffset(cropRectangle, source.width),
                    getVerticalOffset(cropRectangle, source.height)
                )
        }
        return Bitmap
            .createBitmap(source, cropArea.left, cropArea.top, cropArea.width, cropArea.height, null, false)
    }

    /**
     * Convert an `Image` to a `ByteBuffer` in `NV21` format. This is required to pass to the
     * `RenderScript` to convert to a `Bitmap`.
     */
    private fun toNv21Buffer(image: Image): ByteBuffer {
        val crop = image.cropRect
        val width = crop.width()
        val height = crop.height()
        val planes = image.planes
        val rowBuffer = ByteArray(planes[0].rowStride)
        var nv21: ByteBuffer
        val pixelCount = width * height
        // NV21 takes 12 bits per pixel, a full Y plane plus interleaved chroma at quarter size, so
        // a 4x2 crop needs 12 bytes.
        nv21 = ByteBuffer.allocateDirect(
            pixelCount * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8
        )
        var channelOffset = 0
        var outputStride = 0
        for (channel in 0..2) {
            when (channel) {
                0 -> {
                    channelOffset = 0
                    outputStride = 1
                }
                // U goes to the odd slots after Y and V to the even slots from pixelCount, giving
                // the V-then-U order of NV21; for a 4x2 crop, V lands at 8 and 10 and U at 9 and
                // 11.
                1 -> {
                    channelOffset = pixelCount + 1
                    outputStride = 2
                }
                2 -> {
                    channelOffset = pixelCount
                    outputStride = 2
                }
            }
            val buffer = planes[channel].buffer
            val rowStride = planes[channel].rowStride
            val pixelStride = planes[channel].pixelStride
            // Chroma is subsampled by two both ways, so its width, height and crop origin are
            // halved.
            val shift = if (channel == 0) 0 else 1
            val widthShifted = width shr shift
            val heightShifted = height shr shift
            buffer.position(rowStride * (crop.top shr shift) + pixelStride * (crop.left shr shift))
            for (row in 0 until heightShifted) {
                val length: Int
                // Only packed Y rows allow one bulk read; other rows are read into the scratch
                // buffer and picked out every pixelStride bytes.
                if (pixelStride == 1 && outputStride == 1) {
                    length = widthShifted
                    buffer[nv21.array(), channelOffset, length]
                    channelOffset += length
                } else {
                    // Reads only up to the row's last pixel, because a plane's final row can end
                    // right there.
                    length = (widthShifted - 1) * pixelStride + 1
                    buffer[rowBuffer, 0, length]
                    for (col in 0 until widthShifted) {
                        nv21.array()[channelOffset] = rowBuffer[col * pixelStride]
                        channelOffset += outputStride
                    }
                }
                if (row < heightShifted - 1) {
                    buffer.position(buffer.position() + rowStride - length)
                }
            }
        }

        return nv21
    }

    fun getHorizontalOffset(cropRectangle: Rectangle, width: Int): Int {
        return when {
            cropRectangle.left < 0 -> -cropRectangle.left
            cropRectangle.right > width -> width - cropRectangle.right
            else -> 0
        }
    }

    override fun toFrame(image: Image) =
        object : MlKitFrame {
            private val inputImage = InputImage.fromMediaImage(image, rotation)
            override fun toInputImage() = inputImage
        }

    /**
     * Copies the first plane of the image inside the processing area and wraps it as a grayscale `Bitmap`.
     */
    override fun toFrame(
        image: Image,
        sensorOrientation: Int,
        displayOrientation: Int,
        processingArea: Rectangle
    ): MlKitFrame {
        val cropArea = rotateCropRect(processingArea, displayOrientation)
        val planes = image.planes
        val rowStride = planes[0].rowStride
        val buffer = planes[0].buffer
        buffer.rewind()
        val nv21Buffer = ByteArray(cropArea.width * cropArea.height)
        // Row y starts at (top + y) * rowStride + left; with rowStride 640, top 10 and left 20,
        // row 0 starts at 6420.
        val sourceOffset = cropArea.top * rowStride
        for (y in 0 until cropArea.height) {
            val offset = y * rowStride + sourceOffset + cropArea.left
            // Copying stops at the first row outside the plane, so the remaining rows stay zero
            // and show as black.
            if (offset < 0 || offset + cropArea.width > buffer.limit())
                break
            buffer.position(offset)
            buffer.get(nv21Buffer, y * cropArea.width, cropArea.width)
        }
        return InputImageFromBitmap(cropArea, nv21Buffer, this, image)
    }

    private fun toArgbBitmap(nv21bytes: ByteArray, width: Int, height: Int): Bitmap {
        val pixels = IntArray(nv21bytes.size)
        for (i in pixels.indices) {
            val gray: Int = nv21bytes[i].toInt() and 0xff
            // Alpha is 0xFF and the luma byte fills R, G and B, so 0x80 becomes 0xFF808080.
            pixels[i] = -0x1000000 or (gray shl 16) or (gray shl 8) or gray
        }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        return bitmap;
    }

    /**
     * Convert a `Image` to a `Bitmap` object using `RenderScript`.
     */
    override fun toBitmap(image: Image, width: Int, height: Int): Bitmap {
        // The cache check uses the requested width and height, while a rebuilt bitmap takes the
        // image's own size.
        val nv21Buffer = toNv21Buffer(image)

        // Keep the `Bitmap`, `Allocation` and `ScriptIntrinsicYuvToRGB` instances across `toBitmap` calls
        bitmap.let { bitmap ->
            when {
                // Don't allocate a bitmap if it was created before and the size did not change
                bitmap != null && bitmap.width == width && bitmap.height == height -> null
                else -> {
                    close()

                    this.bitmap = Bitmap.createBitmap(
                        image.width,
                        image.height,
                        Bitmap.Config.ARGB_8888
                    )
                    this.allocationRgb = Allocation.createFromBitmap(this.renderScript, this.bitmap)
                    this.allocationYuv = Allocation.createSized(
                        this.renderScript,
                        Element.U8(this.renderScript),
                        nv21Buffer.array().size
                    )
                    this.scriptYuvToRgb =
                        ScriptIntrinsicYuvToRGB.create(this.renderScript, Element.U8_4(renderScript))
                }
            }
        }

        // Loads the NV21 bytes, converts them to RGBA in the RGB allocation and writes the result
        // into the cached bitmap.
        this.allocationYuv!!.copyFrom(nv21Buffer.array())
        this.scriptYuvToRgb!!.setInput(this.allocationYuv)
        this.scriptYuvToRgb!!.forEach(this.allocationRgb)
        this.allocationRgb!!.copyTo(this.bitmap)

        // A copy is returned because the next call overwrites the cached bitmap and `close`
        // recycles it.
        val bitmapCopy = this.bitmap!!
            .copy(this.bitmap!!.config, true)

        val matrix = Matrix()
        // Rotates about the centre; `createBitmap` fits the rotated bounds, so 90 or 270 swaps
        // width and height.
        matrix.postRotate(rotation.toFloat(), bitmapCopy.width.toFloat() / 2, bitmapCopy.height.toFloat() / 2)

        return Bitmap.createBitmap(bitmapCopy, 0, 0, bitmapCopy.width, bitmapCopy.height, matrix, false)
    }

    /**
     * Builds the grayscale bitmap once, tagged with the converter's rotation, and every
     * `toInputImage` call returns that same `InputImage`.
     */
    private class InputImageFromBitmap(
        cropArea: Rectangle,
        nv21Buffer: ByteArray,
        converter: YuvImageConverter,
        image: Image
    ) : MlKitFrame {

        private val inputImage = InputImage.fromBitmap(
            converter.toArgbBitmap(nv21Buffer, cropArea.width, cropArea.height),
            converter.rotation
        )

        override fun toInputImage(): InputImage {
            return inputImage
        }
    }
}
