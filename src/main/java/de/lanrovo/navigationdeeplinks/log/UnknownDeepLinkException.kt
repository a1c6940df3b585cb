/*
 * Exception with a fixed message for an attempt to process an unrecognised deeplink.
 */
package de.lanrovo.navigationdeeplinks.log

class UnknownDeepLinkException : Exception(DESCRIPTION)

private const val DESCRIPTION = "Trying to process unknown deeplink!"
