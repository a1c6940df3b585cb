package de.lanrovo.navigation.node.result

import de.lanrovo.navigation.node.NavNode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The key a node is started for a result with. The node that asked for the result reads it with
 * observeResult under the same key; a stateless object (Parcelable where it travels in targets)
 * serves as the key.
 */
interface NodeResultListener<T>

/** Starts this node for a result: what it sets with setResult goes to the readers of [key]. */
fun <N : NavNode> N.startForResult(key: NodeResultListener<*>): N = apply { resultKey = key }

@JvmName("startNodeForResult")
fun <N : NavNode> startForResult(node: N, key: NodeResultListener<*>): N = node.startForResult(key)

/** Hands [result] to the node that started this one for a result; without such a start it is dropped. */
fun <T> NavNode.setResult(result: T) {
    resultKey?.let { nodeContext.results.publish(it, result) }
}

/**
 * The results set under [key] anywhere in this node's tree. A result set while nobody read the
 * key is kept and handed to the first reader.
 */
fun <T : Any> NavNode.observeResult(key: NodeResultListener<T>): Observable<T> = nodeContext.results.observe(key)

/** The results of one tree of nodes, by key. */
internal class NodeResults {
    private val pending = LinkedHashMap<Any, Any?>()
    private val readers = HashMap<Any, Int>()
    private val results = PublishSubject.create<Pair<Any, Any?>>()

    fun publish(key: Any, result: Any?) {
        if ((readers[key] ?: 0) > 0) {
            results.onNext(key to result)
        } else {
            pending[key] = result
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> observe(key: NodeResultListener<T>): Observable<T> = Observable.defer {
        readers[key] = (readers[key] ?: 0) + 1
        val waiting = if (pending.containsKey(key)) listOf(pending.remove(key) as T) else emptyList()
        results.filter { it.first == key }
            .map { it.second as T }
            .startWithIterable(waiting)
            .doFinally { readers[key] = (readers[key] ?: 1) - 1 }
    }
}
