package de.lanrovo.navigationdeeplinks

import de.lanrovo.navigationdeeplinks.data.DeepLinkExtras
import de.lanrovo.navigationdeeplinks.graph.DeepLink

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the deep link that is on its way until the root node that can show it takes it.
 */
@Singleton
class DeepLinkResolver @Inject constructor() {
    private var pending: Pair<DeepLink, DeepLinkExtras>? = null

    fun push(deepLink: DeepLink, extras: DeepLinkExtras) {
        pending = deepLink to extras
    }

    /**
     * Hands the pending deep link, if any, to [handler]. The link is taken when [handler] returns
     * true; otherwise it stays for the next root node.
     */
    fun resolve(handler: (DeepLink, DeepLinkExtras) -> Boolean) {
        val (deepLink, extras) = pending ?: return
        if (handler(deepLink, extras)) pending = null
    }
}
