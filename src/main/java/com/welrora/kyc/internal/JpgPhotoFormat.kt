/*
 * Extension that adds the text "JPG" to an XmlElement.
 */
package com.welrora.kyc.internal

internal object JpgPhotoFormat {
    fun XmlElement.configure()= addText("JPG")
}
