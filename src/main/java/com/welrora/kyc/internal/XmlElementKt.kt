/*
 * Creates an XmlElement named root, then applies init to fill it.
 */
package com.welrora.kyc.internal

internal fun buildElement(root: String, init: XmlElement.() -> Unit): XmlElement = XmlElement(root).also(init)
