package com.welrora.kyc.internal

/** Escapes the characters that XML text and attribute values may not hold as they are. */
internal object XmlEscaper {
    fun escape(text: String): String = buildString(text.length) {
        text.forEach {
            when (it) {
                '&' -> append("&amp;")
                '<' -> append("&lt;")
                '>' -> append("&gt;")
                '"' -> append("&quot;")
                '\'' -> append("&apos;")
                else -> append(it)
            }
        }
    }
}

internal val String.escapedXml: String get() = XmlEscaper.escape(this)
