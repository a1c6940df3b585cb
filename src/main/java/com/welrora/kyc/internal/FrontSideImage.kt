/*
 * Extension that adds the text "Front" to an XmlElement.
 */
package com.welrora.kyc.internal

internal object FrontSideImage {
    fun XmlElement.configure()= addText("Front")
}
