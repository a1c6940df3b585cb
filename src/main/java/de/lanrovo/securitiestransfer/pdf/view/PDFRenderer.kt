/*
 * Opens a PDF file read-only and turns each of its pages into a bitmap of that page's own size.
 * The constructor holds the file descriptor until the platform PdfRenderer takes it over. Callers
 * call render and then close, which releases the renderer.
 */
package de.lanrovo.securitiestransfer.pdf.view

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

class PDFRenderer(destinationFile: File) {
    private val pdfRenderer: PdfRenderer

    init {
        val fileDescriptor = ParcelFileDescriptor.open(destinationFile, ParcelFileDescriptor.MODE_READ_ONLY)
        pdfRenderer = try {
            PdfRenderer(fileDescriptor)
        } catch (e: Throwable) {
            fileDescriptor.close()
            throw e
        }
    }

    fun render(): List<Bitmap> {
        val pages = mutableListOf<Bitmap>()
        for (i in 0 until pdfRenderer.pageCount) {
            // PdfRenderer allows only one open page at a time, so each page is closed before the
            // next one is opened.
            val rendererPage = pdfRenderer.openPage(i)
            val bitmap = Bitmap.createBitmap(
                rendererPage.width,
                rendererPage.height,
                Bitmap.Config.ARGB_8888,
            )
            rendererPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            pages.add(bitmap)
            rendererPage.close()
        }
        return pages
    }

    fun close() {
        pdfRenderer.close()
    }
}
