package de.lanrovo.navigation.node

import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import de.lanrovo.navigation.node.result.NodeResults
import de.lanrovo.navigation.observer.CombinedHierarchyObserver

/**
 * What a node is built with: its place in the tree (parent, id), the state it saved before the
 * activity was recreated, and the activity that hosts the tree.
 */
class NodeContext internal constructor(
    val interop: Interop,
    val parent: NavigationNode<*>?,
    /** The state this node saved last time, or null when it is new. */
    val savedState: Map<String, Any?>?,
    internal val id: String,
    internal val results: NodeResults,
    internal val hierarchyObserver: CombinedHierarchyObserver?,
) {

    internal fun child(parent: NavigationNode<*>, id: String, savedState: Map<String, Any?>?): NodeContext =
        NodeContext(interop, parent, savedState, id, results, hierarchyObserver)

    companion object {
        /** The context of the root node of a tree hosted by [activity]. */
        fun root(
            activity: AppCompatActivity,
            savedState: Map<String, Any?>? = null,
            hierarchyObserver: CombinedHierarchyObserver? = null,
        ): NodeContext = NodeContext(Interop(activity), null, savedState, "root", NodeResults(), hierarchyObserver)
    }
}

typealias BuildContext = NodeContext

/** The host activity, for what a node needs from Android. */
class Interop(val activity: AppCompatActivity) {
    val resources: Resources get() = activity.resources
}
