// Backend stand-in (host side, see BackendStandIn): the files it serves: plain one-page PDFs of the documents it keeps
// (settlements, confirmations, terms) and solid placeholder images for the assets host (logos, flags, icons).
package de.lanrovo.host.backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object Pdf {
    /** A one-page PDF with [title] and [lines] in Helvetica. */
    fun of(title: String, lines: List<String>): ByteArray {
        val text = StringBuilder("BT /F1 18 Tf 50 790 Td (${escape(title)}) Tj /F1 11 Tf")
        for (line in lines) text.append(" 0 -18 Td (${escape(line)}) Tj")
        text.append(" ET")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun escape(text: String) =
        text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").map { if (it.code < 256) it else '?' }.joinToString("")
}

object Images {
    /** A 64 x 64 PNG of one solid colour, which the [name] picks, so that different images tell apart. */
    fun png(name: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val hue = (name.hashCode() and 0xffff) / 65535f
        val graphics = image.createGraphics()
        graphics.color = Color.getHSBColor(hue, 0.55f, 0.8f)
        graphics.fillRect(0, 0, 64, 64)
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
