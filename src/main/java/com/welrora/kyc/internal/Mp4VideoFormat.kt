/*
 * Extension that adds the text "MP4" to an XmlElement.
 */
package com.welrora.kyc.internal

internal object Mp4VideoFormat {
    fun XmlElement.configure()= addText("MP4")
}
