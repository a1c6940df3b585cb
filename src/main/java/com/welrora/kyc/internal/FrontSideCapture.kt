/*
 * Extension that adds the text "Front" to an XmlElement.
 */
package com.welrora.kyc.internal

internal object FrontSideCapture {
    fun XmlElement.configure()= addText("Front")
}
