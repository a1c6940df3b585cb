/*
 * Extension that adds the text "Selfie Video" to an XmlElement.
 */
package com.welrora.kyc.internal

internal object SelfieVideoType {
    fun XmlElement.configure()= addText("Selfie Video")
}
