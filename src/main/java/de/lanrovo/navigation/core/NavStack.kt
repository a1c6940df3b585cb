package de.lanrovo.navigation.core

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A stack of targets, each shown through a child node. Operations change the destination state of
 * entries; the parent's view runs a transition per entry and reports its end through
 * onTransitionFinished, after which entries that left the stack are removed.
 */
interface NavStack<T : Any, S> {

    /** The entries, bottom first, for the view. */
    val screenState: Observable<ScreenState<T, S>>

    /** The current entries, bottom first. */
    val state: Elements<NavElement<T, S>>

    fun onTransitionFinished(id: String)

    fun onTransitionFinished(element: NavElement<T, S>) = onTransitionFinished(element.key.id)

    /** Writes the entries (targets must be Parcelable) into the owning node's saved state. */
    fun saveInstanceState(state: MutableMap<String, Any?>)

    /** The entries to compose, bottom first. */
    class ScreenState<T, S>(val visible: List<NavElement<T, S>>)

    /** Holds the current list of entries. */
    class Elements<E> internal constructor(internal val subject: BehaviorSubject<List<E>>) {
        val value: List<E>? get() = subject.value

        fun elements(): List<E>? = value
    }
}
