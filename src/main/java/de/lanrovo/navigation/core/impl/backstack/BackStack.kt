package de.lanrovo.navigation.core.impl.backstack

import de.lanrovo.navigation.core.ElementState
import de.lanrovo.navigation.core.NavKey
import de.lanrovo.navigation.core.impl.BaseNavStack
import de.lanrovo.navigation.core.impl.backstack.operations.Direction
import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import kotlin.reflect.KClass

/**
 * A back stack: the top entry is ACTIVE, the ones below it PAUSED. It never gets empty: popping
 * the last entry does nothing, the owner finishes instead. Given the owner's saved state, it
 * starts from the entries saved there.
 */
class BackStack<T : Any>(
    initialElement: T,
    savedState: Map<String, Any?>? = null,
) : BaseNavStack<T, BackStack.State>(initialElement, savedState, State.ACTIVE, State.DESTROYED, State.entries.toTypedArray()) {

    enum class State(override val isOffScreen: Boolean) : ElementState {
        CREATED(true),
        ACTIVE(false),
        PAUSED(false),
        DESTROYED(true),
        ;

        override val isActive: Boolean get() = this == ACTIVE
    }


    fun push(target: T) {
        update { list -> list.map { it.moveTo(if (it.destinationState == State.ACTIVE) State.PAUSED else it.destinationState) } + newElement(target, State.CREATED, State.ACTIVE) }
    }

    fun pop() {
        val kept = kept
        if (kept.size < 2) return
        val leaving = kept.last().key.id
        val next = kept[kept.size - 2].key.id
        update { list ->
            list.map {
                when (it.key.id) {
                    leaving -> it.moveTo(State.DESTROYED)
                    next -> it.moveTo(State.ACTIVE)
                    else -> it
                }
            }
        }
    }

    /** Puts [target] in place of the top entry. */
    fun replaceTop(target: T) {
        val leaving = kept.lastOrNull()?.key?.id
        update { list -> list.map { if (it.key.id == leaving) it.moveTo(State.DESTROYED) else it } + newElement(target, State.CREATED, State.ACTIVE) }
    }

    /**
     * Makes [target] the only entry. In the pop direction it comes in as an earlier screen
     * would, and the entries leave as popped ones.
     */
    fun replaceRoot(target: T, direction: Direction = Direction.PushDirection) {
        val from = if (direction == Direction.PopDirection) State.PAUSED else State.CREATED
        update { list -> list.map { it.moveTo(State.DESTROYED) } + newElement(target, from, State.ACTIVE) }
    }

    /**
     * Pops every entry above the first one. In the push direction the first entry comes in as a
     * new screen would.
     */
    fun jumpToRoot(direction: Direction = Direction.PopDirection) {
        val kept = kept
        if (kept.size < 2) return
        val root = kept.first().key.id
        update { list ->
            list.map {
                when {
                    it.key.id != root -> it.moveTo(State.DESTROYED)
                    direction == Direction.PushDirection -> it.copy(sourceState = State.CREATED, destinationState = State.ACTIVE)
                    else -> it.moveTo(State.ACTIVE)
                }
            }
        }
    }

    /** Pops until the top entry's target is a [targetClass], keeping at least one entry. */
    fun popUntil(targetClass: KClass<out T>) {
        while (kept.size > 1 && !targetClass.isInstance(kept.last().key.target)) {
            pop()
        }
    }

    /** The key of the ACTIVE entry, each time it changes. */
    fun currentTarget(): Observable<Optional<NavKey>> =
        state.subject
            .map { list -> Optional.ofNullable(list.lastOrNull { it.destinationState == State.ACTIVE }?.key) }
            .distinctUntilChanged()
}
