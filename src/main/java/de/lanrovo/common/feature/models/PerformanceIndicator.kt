/*
 * Declares three directions a performance value can have, Unknown included.
 */
package de.lanrovo.common.feature.models

enum class PerformanceIndicator {
    Upward, Downward, Unknown,
}
