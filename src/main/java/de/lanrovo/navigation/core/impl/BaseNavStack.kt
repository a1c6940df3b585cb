/*
 * Keeps a stack's entries in a BehaviorSubject, so the current list can always be read and each
 * change reaches the view through screenState. Subclasses change the list only through update and
 * mark leaving entries with the removed state; onTransitionFinished then settles those entries or
 * drops them. Saving writes the kept entries with their destination state names. Restoring
 * rebuilds them settled in that state with their old ids, so children keyed by id find their saved
 * state again.
 */
package de.lanrovo.navigation.core.impl

import android.os.Parcelable
import de.lanrovo.navigation.core.ElementState
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavKey
import de.lanrovo.navigation.core.NavStack
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * The entry list behind BackStack and ModalStack: operations replace the whole list, the list is
 * written into the owner's saved state and read back from it.
 */
abstract class BaseNavStack<T : Any, S> internal constructor(
    initialElement: T,
    savedState: Map<String, Any?>?,
    private val settled: S,
    private val removed: S,
    private val states: Array<S>,
) : NavStack<T, S> where S : Enum<*>, S : ElementState {

    /**
     * Starts from the saved entries or, failing those, from one entry whose source and destination
     * are both settled, so nothing animates at first.
     */
    private val subject: BehaviorSubject<List<NavElement<T, S>>> =
        BehaviorSubject.createDefault(restore(savedState) ?: listOf(newElement(initialElement, settled, settled)))

    override val state: NavStack.Elements<NavElement<T, S>> = NavStack.Elements(subject)

    override val screenState: Observable<NavStack.ScreenState<T, S>> =
        subject.map { NavStack.ScreenState(it) }

    /**
     * orEmpty covers a subject without a value.
     */
    internal val elements: List<NavElement<T, S>> get() = subject.value.orEmpty()

    /** The entries that are not leaving the stack, bottom first. */
    internal val kept: List<NavElement<T, S>> get() = elements.filter { it.destinationState != removed }

    /**
     * The change gets the current list, and its result replaces the whole list and is emitted to
     * screenState.
     */
    internal fun update(change: (List<NavElement<T, S>>) -> List<NavElement<T, S>>) {
        subject.onNext(change(elements))
    }

    /**
     * Every call makes a new random id, so two entries with equal targets stay distinct.
     */
    internal fun newElement(target: T, from: S, to: S): NavElement<T, S> =
        NavElement(NavKey(target, UUID.randomUUID().toString()), from, to)

    /** The same entry, moving from where it is heading now to [to]. */
    internal fun NavElement<T, S>.moveTo(to: S): NavElement<T, S> =
        if (destinationState == to) this else copy(sourceState = destinationState, destinationState = to)

    /**
     * Only the entry with this id changes: a removed one is dropped, and any other has its source
     * set to its destination, so PAUSED→ACTIVE becomes ACTIVE/ACTIVE; an unknown id leaves the
     * entries as they are but still emits.
     */
    override fun onTransitionFinished(id: String) {
        update { list ->
            list.mapNotNull { element ->
                when {
                    element.key.id != id -> element
                    element.destinationState == removed -> null
                    else -> element.copy(sourceState = element.destinationState)
                }
            }
        }
    }

    override fun saveInstanceState(state: MutableMap<String, Any?>) {
        // Leaving entries are not saved; if any kept target is not Parcelable, the non-local
        // return leaves the method with nothing written.
        val entries = kept.map { element ->
            val target = element.key.target as? Parcelable ?: return
            SavedEntry(target, element.key.id, element.destinationState.name)
        }
        // Stored under one fixed key, so two stacks that share a saved-state map overwrite each
        // other.
        state[KEY] = ArrayList(entries)
    }

    private fun restore(savedState: Map<String, Any?>?): List<NavElement<T, S>>? {
        // A value of another type under the key, or list items that are not SavedEntry, are
        // ignored; an empty result starts the stack fresh.
        val entries = (savedState?.get(KEY) as? List<*>)?.filterIsInstance<SavedEntry>()
        if (entries.isNullOrEmpty()) return null
        return entries.map { entry ->
            val state = states.first { it.name == entry.state }
            // The cast to T is unchecked, so a target of the wrong type fails only later, when
            // NavElement.target is read.
            @Suppress("UNCHECKED_CAST")
            NavElement(NavKey(entry.target as T, entry.id), state, state)
        }
    }

    @Parcelize
    internal class SavedEntry(val target: Parcelable, val id: String, val state: String) : Parcelable

    private companion object {
        const val KEY = "de.lanrovo.navigation.stack"
    }
}
