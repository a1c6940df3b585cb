package de.lanrovo.navigationdeeplinks.navigators

import de.lanrovo.navigationdeeplinks.DeepLinkResolver
import de.lanrovo.navigationdeeplinks.data.DeepLinkExtras
import de.lanrovo.navigationdeeplinks.graph.DeepLink

import javax.inject.Inject

/**
 * Starts the way to a deep link's screen: the link waits in the [DeepLinkResolver] until the root
 * node of its feature resolves it.
 */
class DeepLinkNavigator @Inject constructor(private val deepLinkResolver: DeepLinkResolver) {
    fun navigate(deepLink: DeepLink, extras: DeepLinkExtras = DeepLinkExtras()) {
        deepLinkResolver.push(deepLink, extras)
    }
}
