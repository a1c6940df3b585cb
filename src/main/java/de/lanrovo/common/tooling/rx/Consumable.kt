package de.lanrovo.common.tooling.rx

/**
 * Wrapper to save events bound to a state so they only trigger once.
 */
class Consumable<T>(private val event: T) {

    private var hasBeenConsumed = false

    fun consume(consumer: (T) -> Unit) {
        if (!hasBeenConsumed) {
            consumer(event)
            // Set after the consumer returns; if it throws, the event stays unconsumed.
            hasBeenConsumed = true
        }
    }

    /**
     * Equality ignores the consumed flag.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Consumable<*>) return false

        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int = event?.hashCode() ?: 0

    override fun toString(): String {
        return "Consumable(event=$event)"
    }
}
