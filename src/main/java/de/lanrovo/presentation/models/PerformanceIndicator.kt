/*
 * Direction of a performance change, rising or falling.
 */
package de.lanrovo.presentation.models

enum class PerformanceIndicator { Upward, Downward }
