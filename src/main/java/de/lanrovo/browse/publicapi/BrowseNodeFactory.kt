package de.lanrovo.browse.publicapi

import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext

/**
 * Opens the browse (discover) tab.
 */
interface BrowseNodeFactory {
    fun create(context: NodeContext): NavNode
}
