package de.lanrovo.navigation.observer

import de.lanrovo.coreandroid.tracking.TrackingManager
import de.lanrovo.navigation.node.NavNode
import javax.inject.Inject

/**
 * Watches the nodes of a hosted tree: each node with a screen name is tracked as a screen view
 * when it comes on screen.
 */
class CombinedHierarchyObserver @Inject constructor(
    private val trackingManager: TrackingManager,
) {
    fun onNodeResumed(node: NavNode) {
        node.screenName()?.let { trackingManager.trackScreenView(node.interop.activity, it) }
    }
}
