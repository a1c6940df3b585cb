/*
 * Exception with a fixed message for failing to find a node from a resolver.
 */
package de.lanrovo.navigationdeeplinks.log

class NonFoundDeepLinkRouteException : Exception(DESCRIPTION)

private const val DESCRIPTION = "Deeplink: Error on finding node to navigate from resolver "
