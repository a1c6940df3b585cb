/*
 * Extension that adds the text "Selfie" to an XmlElement.
 */
package com.welrora.kyc.internal

internal object SelfieType {
    fun XmlElement.configure()= addText("Selfie")
}
