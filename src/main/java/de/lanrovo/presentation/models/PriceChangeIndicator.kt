/*
 * Three possible directions of a price move, used as display indicators.
 */
package de.lanrovo.presentation.models

enum class PriceChangeIndicator {
    Upward, Downward, Neutral
}
