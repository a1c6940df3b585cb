/*
 * Pairs display text with one of three fixed tag colours.
 */
package de.lanrovo.common.feature.models.timeline

data class ColoredTag(val color: Color, val text: String) {
    enum class Color { RED, GREEN, BLUE }
}
