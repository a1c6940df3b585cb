/*
 * Exception with a fixed message for an attempt to process a disabled deeplink.
 */
package de.lanrovo.navigationdeeplinks.log

class DisabledDeepLinkException : Exception(DESCRIPTION)

private const val DESCRIPTION = "Trying to process disabled deeplink!"
