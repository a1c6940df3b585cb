// Stand-in for ML Kit text recognition (com.google.mlkit.vision.text) with the no-argument getClient() that
// com.welrora.vision.internal.MlKitTextRecognizer calls: the served text-recognition artifact lacks that call, and its
// model is served by no registry here. The members that the caller uses, written from it. It hands the work on to
// Debian's tesseract OCR engine (the tesseract-ocr package with its English data), run on the image's upright
// luminance; its blocks become the text blocks. Without tesseract a task fails with MlKitException.UNAVAILABLE, as ML
// Kit's does while its model is missing.
package com.google.mlkit.vision.text

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.UprightGrayImage
import com.google.mlkit.vision.common.detectorExecutor
import com.google.mlkit.vision.common.toUprightGray
import java.io.Closeable
import java.io.File
import java.io.IOException

object TextRecognition {
    @JvmStatic
    fun getClient(): TextRecognizer = TextRecognizer()
}

/** The recognised text and its blocks, in reading order. */
class Text internal constructor(val textBlocks: List<TextBlock>) {
    val text: String = textBlocks.joinToString("\n") { it.text }

    class TextBlock internal constructor(val text: String, val boundingBox: Rect?)
}

class TextRecognizer internal constructor() : Closeable {

    fun process(image: InputImage): Task<Text> {
        val gray = image.toUprightGray()
        return Tasks.call(detectorExecutor) { recognize(gray) }
    }

    override fun close() {}

    private fun recognize(image: UprightGrayImage): Text {
        val input = File.createTempFile("mlkit-text", ".pgm")
        try {
            input.outputStream().use {
                it.write("P5\n${image.width} ${image.height}\n255\n".toByteArray())
                it.write(image.pixels)
            }
            val process = try {
                ProcessBuilder("tesseract", input.path, "stdout", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start()
            } catch (e: IOException) {
                throw MlKitException("tesseract cannot be run", MlKitException.UNAVAILABLE, e)
            }
            val rows = process.inputStream.bufferedReader().readLines().drop(1).map { it.split('\t') }
            if (process.waitFor() != 0) throw MlKitException("tesseract failed", MlKitException.INTERNAL)
            return Text(blocks(rows))
        } finally {
            input.delete()
        }
    }

    /** tesseract's TSV rows: level, page, block, paragraph, line, word, left, top, width, height, confidence, text. */
    private fun blocks(rows: List<List<String>>): List<Text.TextBlock> =
        rows.filter { it.size >= 12 && it[0] == "2" }.mapNotNull { block ->
            val lines = rows.filter { it.size >= 12 && it[0] == "5" && it[2] == block[2] && it[11].isNotBlank() }
                .groupBy { it[3] to it[4] }
                .values.joinToString("\n") { words -> words.joinToString(" ") { it[11] } }
            val (left, top, width, height) = block.subList(6, 10).map(String::toInt)
            if (lines.isEmpty()) null else Text.TextBlock(lines, Rect(left, top, left + width, top + height))
        }
}
