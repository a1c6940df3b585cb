/*
 * Shows each page of a PDF file as an image child of this layout, with a blank separator view
 * between consecutive pages. displayPdf opens the file through PDFRenderer and renders all pages
 * to bitmaps up front. Only after that does it replace any earlier children with the new pages and
 * close the renderer.
 */
package de.lanrovo.securitiestransfer.pdf.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import de.lanrovo.ui.getPixels
import java.io.File

class PDFPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Rendering finishes before removeAllViews, so if opening or rendering throws, the previously
     * shown pages stay on screen.
     */
    fun displayPdf(destinationFile: File) {
        val pdfRenderer = PDFRenderer(destinationFile)
        val pages = pdfRenderer.render()
        removeAllViews()
        pages.forEachIndexed { index, bitmap ->
            if (index != 0) {
                addView(createSeparatorView())
            }
            addView(createPdfPageView(bitmap))
        }
        pdfRenderer.close()
    }

    private fun createPdfPageView(page: Bitmap): View {
        return ImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            adjustViewBounds = true
            // With adjustViewBounds and a wrap-content height at full width, the image's height
            // follows the bitmap's aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
            setBackgroundColor(Color.WHITE)
            setImageBitmap(page)
        }
    }

    private fun createSeparatorView() = View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                getPixels(12),
            )
        }
}
