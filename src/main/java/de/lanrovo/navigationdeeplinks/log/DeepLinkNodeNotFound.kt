/*
 * Exception with a fixed message for a deeplink node that was never set.
 */
package de.lanrovo.navigationdeeplinks.log

class DeepLinkNodeNotFound : Exception(DESCRIPTION)

private const val DESCRIPTION = "DeepLinkNode has not been set, path not found!"
