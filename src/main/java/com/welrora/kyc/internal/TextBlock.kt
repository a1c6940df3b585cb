/*
 * Emits its text after passing it through escapedXml; write adds the indent and a line separator
 * and skips whitespace-only text, while appendTo always appends the converted text with no indent
 * or newline.
 */
package com.welrora.kyc.internal

import java.io.IOException

open class TextBlock(private val text: String): TextAppender {
    private val hasContent get() = !text.trim('\n', '\r').isBlank()

    private val formatText: String get() = text.escapedXml

    @Throws(IOException::class)
    override fun write(builder: Appendable, indent: String) {
        if (hasContent) {
            builder.append(indent + formatText + System.lineSeparator())
        }
    }

    @Throws(IOException::class)
    fun appendTo(builder: Appendable): Appendable {
        return builder.append(formatText)
    }
}
