/*
 * Exception whose fixed message says no way to navigate to the deeplink exists.
 */
package de.lanrovo.navigationdeeplinks.log

class DeepLinkImpossibleToNavigateTo : Exception(DESCRIPTION)

private const val DESCRIPTION = "Could not find a way to navigate to the deeplink!"
