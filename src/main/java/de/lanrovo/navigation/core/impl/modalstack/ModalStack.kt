package de.lanrovo.navigation.core.impl.modalstack

import de.lanrovo.navigation.core.ElementState
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.impl.BaseNavStack

/**
 * A stack of modals shown over each other: the top entry is ACTIVE, the ones below it STASHED
 * and still drawn. The first entry is the screen the modals open over; it is never popped:
 * dismissing it ends the flow.
 * Given the owner's saved state, it starts from the entries saved there.
 */
class ModalStack<T : Any>(
    initialElement: T,
    savedState: Map<String, Any?>? = null,
) : BaseNavStack<T, ModalStack.ModalEntryState>(
    initialElement,
    savedState,
    ModalEntryState.ACTIVE,
    ModalEntryState.DESTROYED,
    ModalEntryState.entries.toTypedArray(),
) {

    enum class ModalEntryState(override val isOffScreen: Boolean) : ElementState {
        CREATED(true),
        ACTIVE(false),
        STASHED(false),
        DESTROYED(true),
        ;

        override val isActive: Boolean get() = this == ACTIVE
    }


    fun push(target: T) {
        update { list ->
            list.map { it.moveTo(if (it.destinationState == ModalEntryState.ACTIVE) ModalEntryState.STASHED else it.destinationState) } +
                newElement(target, ModalEntryState.CREATED, ModalEntryState.ACTIVE)
        }
    }

    /** Dismisses the top modal. */
    fun pop() {
        kept.lastOrNull()?.let { modalPop(it) }
    }

    /** Called when the first entry is dismissed: the node that holds this stack finishes. */
    internal var onFirstDismissed: () -> Unit = {}

    /**
     * Dismisses [element], wherever it is; the entry below becomes ACTIVE if it was the top. The
     * first entry stays on the stack: dismissing it ends the flow.
     */
    fun modalPop(element: NavElement<*, *>) {
        val kept = kept
        val index = kept.indexOfFirst { it.key.id == element.key.id }
        if (index == 0) onFirstDismissed()
        if (index < 1) return
        val next = if (index == kept.lastIndex) kept[index - 1].key.id else null
        update { list ->
            list.map {
                when (it.key.id) {
                    element.key.id -> it.moveTo(ModalEntryState.DESTROYED)
                    next -> it.moveTo(ModalEntryState.ACTIVE)
                    else -> it
                }
            }
        }
    }

    /** Puts [target] in place of the top entry (of the first one, if it is the only one). */
    fun replaceTop(target: T) {
        val leaving = kept.lastOrNull()?.key?.id
        update { list ->
            list.map { if (it.key.id == leaving) it.moveTo(ModalEntryState.DESTROYED) else it } +
                newElement(target, ModalEntryState.CREATED, ModalEntryState.ACTIVE)
        }
    }

    /** Makes [target] the only entry. */
    fun replaceRoot(target: T) {
        update { list -> list.map { it.moveTo(ModalEntryState.DESTROYED) } + newElement(target, ModalEntryState.CREATED, ModalEntryState.ACTIVE) }
    }

    /**
     * Shows [target] once: if an entry of the same class is on the stack, the modals above it are
     * dismissed and, with [replace], it is replaced by [target]; otherwise [target] is pushed.
     */
    fun singleTop(target: T, replace: Boolean = false) {
        val kept = kept
        val index = kept.indexOfLast { it.key.target::class == target::class }
        if (index < 0) {
            push(target)
            return
        }
        val above = kept.drop(index + 1).map { it.key.id }.toSet()
        val existing = kept[index]
        val swap = replace && existing.key.target != target
        update { list ->
            list.map {
                when {
                    it.key.id in above -> it.moveTo(ModalEntryState.DESTROYED)
                    it.key.id == existing.key.id -> it.moveTo(if (swap) ModalEntryState.DESTROYED else ModalEntryState.ACTIVE)
                    else -> it
                }
            } + listOfNotNull(if (swap) newElement(target, ModalEntryState.CREATED, ModalEntryState.ACTIVE) else null)
        }
    }
}
