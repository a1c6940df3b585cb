package de.lanrovo.navigation.node

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.ElementState
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavKey
import de.lanrovo.navigation.core.NavStack
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A node whose children are the entries of its stack: resolve builds the child of a target, the
 * view composes the children of the visible entries. A child lives while its entry is on the
 * stack and is destroyed when the entry leaves it. The stack and the children's states are saved
 * with the node.
 */
abstract class NavigationNode<T : Any>(
    context: NodeContext,
    val stack: NavStack<T, *>,
) : NavNode(context) {

    private val children = LinkedHashMap<String, NavNode>()
    private var stackSubscription: Disposable? = null

    @Suppress("UNCHECKED_CAST")
    private val savedChildren = context.savedState?.get(CHILDREN_KEY) as? Map<String, Map<String, Any?>>

    /** Builds the child node that shows [target]. */
    abstract fun resolve(target: T, context: NodeContext): NavNode

    /** The child of the entry with [key], if it has been built. */
    fun getChild(key: NavKey): NavNode? = children[key.id]

    /** The child of the entry with [key], built (and created) on first use. */
    @Suppress("UNCHECKED_CAST")
    fun getOrCreateChild(key: NavKey): NavNode = children[key.id]
        ?: resolve(key.target as T, nodeContext.child(this, key.id, savedChildren?.get(key.id))).also { child ->
            children[key.id] = child
            child.isOnTop = stack.state.value?.firstOrNull { it.key.id == key.id }?.isActive() ?: true
            child.create()
        }

    /**
     * Called when a child calls finish: the child's entry leaves this node's modal stack (the first one's leaving ends
     * this node's flow). Subclasses pop it otherwise or finish themselves.
     */
    open fun onChildRequestedFinish(node: NavNode, metadata: Map<String, Any>?) {
        val modalStack = stack as? ModalStack<*> ?: return
        modalStack.state.value?.firstOrNull { getChild(it.key) === node }?.let(modalStack::modalPop)
    }

    override fun onCreate() {
        super.onCreate()
        (stack as? ModalStack<*>)?.onFirstDismissed = ::finish
        if (stackSubscription == null) {
            stackSubscription = stack.state.subject.subscribe { elements ->
                val ids = elements.mapTo(HashSet()) { it.key.id }
                children.keys.filter { it !in ids }.forEach { id -> children.remove(id)?.updateLifecycle(Lifecycle.State.DESTROYED) }
                elements.forEach { element -> children[element.key.id]?.isOnTop = element.isActive() }
            }
        }
    }

    override fun updateLifecycle(state: Lifecycle.State) {
        super.updateLifecycle(state)
        if (state == Lifecycle.State.DESTROYED) {
            stackSubscription?.dispose()
            children.values.forEach { it.updateLifecycle(Lifecycle.State.DESTROYED) }
            children.clear()
        }
    }

    override fun onSaveInstanceState(state: MutableMap<String, Any?>) {
        super.onSaveInstanceState(state)
        stack.saveInstanceState(state)
        state[CHILDREN_KEY] = HashMap(children.mapValues { (_, child) -> child.saveInstanceState() })
    }

    /** System back pops this node's back stack while it holds more than one screen. */
    @Composable
    internal fun BackHandling() {
        val backStack = stack as? BackStack<*> ?: return
        val screens by backStack.screenState.subscribeAsState(null)
        BackHandler(enabled = (screens?.visible?.count { it.destinationState != BackStack.State.DESTROYED } ?: 0) > 1) {
            backStack.pop()
        }
    }

    private companion object {
        const val CHILDREN_KEY = "de.lanrovo.navigation.children"
    }
}

typealias ParentNode<T> = NavigationNode<T>

private fun NavElement<*, *>.isActive(): Boolean = (destinationState as? ElementState)?.isActive ?: true
