package de.lanrovo.mainscreen.navigation

import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.compsitresolvers.PublicTarget

/**
 * Opens other features' screens from the main screen: a public target goes up the tree from
 * [node], the main screen's root, to the node that opens it.
 */
class MainScreenNavigator(private val node: NavNode) {

    fun openPublicTarget(publicTarget: PublicTarget) {
        node.pushPublicTarget(publicTarget)
    }
}
