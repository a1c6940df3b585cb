/*
 * Extension that adds the text "Natural Person" to an XmlElement.
 */
package com.welrora.kyc.internal

internal object NaturalPersonType {
    fun XmlElement.configure() = addText("Natural Person")
}
