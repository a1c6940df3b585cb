/*
 * Extension that adds the text "Document Video" to an XmlElement.
 */
package com.welrora.kyc.internal

internal object DocumentVideoType {
    fun XmlElement.configure()= addText("Document Video")
}
