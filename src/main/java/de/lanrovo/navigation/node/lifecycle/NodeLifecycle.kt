package de.lanrovo.navigation.node.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * A node's view model that follows the node's lifecycle: the view model of a
 * ViewModelOwnerNode that is one is added to the node's lifecycle when the node is created.
 */
typealias NodeLifecycle = DefaultLifecycleObserver

typealias LifecycleCallbacks = DefaultLifecycleObserver

/** A node that owns a view model. */
interface ViewModelOwnerNode<out VM> {
    val viewModel: VM
}

typealias RepublicNode = ViewModelOwnerNode<Any>
