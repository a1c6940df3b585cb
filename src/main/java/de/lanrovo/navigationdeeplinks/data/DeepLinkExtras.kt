package de.lanrovo.navigationdeeplinks.data

import de.lanrovo.navigationdeeplinks.graph.DeepLink

/**
 * The arguments that travel with a deep link, each under the link it belongs to.
 */
class DeepLinkExtras(private val extras: Map<DeepLink, Any> = emptyMap()) {
    operator fun get(deepLink: DeepLink): Any? = extras[deepLink]
}
