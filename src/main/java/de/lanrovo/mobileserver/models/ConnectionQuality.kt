/*
 * Sorts a latency into four quality levels.
 */
package de.lanrovo.mobileserver.models

enum class ConnectionQuality {
    Good,
    Medium,
    Bad,
    Lost;

    companion object {
        /**
         * The ranges are inclusive: 1000 is Good, 1001 is Medium and 4000 is Bad, while a negative
         * value or anything above 4000 is Lost.
         */
        fun from(latencyInMs: Long) = when (latencyInMs) {
            in (0..1000) -> Good
            in (1001..2000) -> Medium
            in (2001..4000) -> Bad
            else -> Lost
        }
    }
}
