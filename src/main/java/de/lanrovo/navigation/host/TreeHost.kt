package de.lanrovo.navigation.host

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.observer.CombinedHierarchyObserver

/**
 * Hosts a tree of nodes in [activity]: builds the root with [factory], composes it, saves the
 * tree's state with the activity's and rebuilds the tree from it after recreation. With
 * [observeHierarchy], [hierarchyObserver] sees the nodes that come on screen.
 */
@Composable
fun TreeHost(
    activity: AppCompatActivity,
    observeHierarchy: Boolean,
    hierarchyObserver: CombinedHierarchyObserver,
    factory: (NodeContext) -> NavNode,
) {
    val observer = hierarchyObserver.takeIf { observeHierarchy }
    val build = { savedState: Map<String, Any?>? -> factory(NodeContext.root(activity, savedState, observer)).also { it.create() } }
    val root = rememberSaveable(
        saver = Saver<NavNode, Bundle>(
            save = { it.saveInstanceState().toBundle() },
            restore = { build(it.apply { classLoader = activity.classLoader }.toStateMap()) },
        ),
    ) { build(null) }
    DisposableEffect(root) {
        onDispose { root.updateLifecycle(Lifecycle.State.DESTROYED) }
    }
    root.Compose()
}

private const val MAP_MARKER = "de.lanrovo.navigation.map"

/** A node's saved state as a Bundle: nested maps become marked Bundles, lists ArrayLists. */
internal fun Map<String, Any?>.toBundle(): Bundle = Bundle().also { bundle ->
    bundle.putBoolean(MAP_MARKER, true)
    forEach { (key, value) ->
        when (value) {
            is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                bundle.putBundle(key, (value as Map<String, Any?>).toBundle())
            }
            is List<*> ->
                if (value.all { it is Parcelable }) {
                    bundle.putParcelableArrayList(key, ArrayList(value.filterIsInstance<Parcelable>()))
                } else {
                    bundle.putSerializable(key, ArrayList(value))
                }
            else -> bundle.putAll(bundleOf(key to value))
        }
    }
}

/** The saved state a Bundle made by toBundle holds. */
internal fun Bundle.toStateMap(): Map<String, Any?> = keySet().filter { it != MAP_MARKER }.associateWith { key ->
    @Suppress("DEPRECATION")
    when (val value = get(key)) {
        is Bundle -> value.also { it.classLoader = classLoader }.let { if (it.containsKey(MAP_MARKER)) it.toStateMap() else it }
        else -> value
    }
}
