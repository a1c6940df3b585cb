// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode): the served scanner runs a native engine that
// only Android loads. The members that com.welrora.vision.internal.BarcodeScannerStep calls, written from it. It hands
// the work on to ZXing (com.google.zxing:core), which reads every barcode of the formats that ML Kit's default client
// reads (the PDF417 and QR codes of identity documents among them) in the image's upright luminance.
package com.google.mlkit.vision.barcode

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.UprightGrayImage
import com.google.mlkit.vision.common.detectorExecutor
import com.google.mlkit.vision.common.toUprightGray
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import java.io.Closeable

object BarcodeScanning {
    @JvmStatic
    fun getClient(): BarcodeScanner = BarcodeScanner()
}

/** A barcode that was read: its raw value and where it stands in the upright image. */
class Barcode internal constructor(val rawValue: String?, val boundingBox: Rect?)

class BarcodeScanner internal constructor() : Closeable {

    fun process(image: InputImage): Task<List<Barcode>> {
        val gray = image.toUprightGray()
        return Tasks.call(detectorExecutor) { read(gray) }
    }

    override fun close() {}

    private fun read(image: UprightGrayImage): List<Barcode> {
        val luminance = PlanarYUVLuminanceSource(image.pixels, image.width, image.height, 0, 0, image.width, image.height, false)
        val reader = GenericMultipleBarcodeReader(MultiFormatReader())
        val results = try {
            reader.decodeMultiple(BinaryBitmap(HybridBinarizer(luminance)), mapOf(DecodeHintType.TRY_HARDER to true))
        } catch (e: NotFoundException) {
            return emptyList()
        }
        return results.map { result ->
            val points = result.resultPoints.orEmpty().filterNotNull()
            val box = if (points.isEmpty()) null else Rect(
                points.minOf { it.x }.toInt(), points.minOf { it.y }.toInt(),
                points.maxOf { it.x }.toInt(), points.maxOf { it.y }.toInt(),
            )
            Barcode(result.text, box)
        }
    }
}
