/*
 * Integer rectangle value type with derived size and center, shifting, and containment checks.
 */
package com.welrora.vision.internal

/**
 * Integer rectangle defined by its left, top, right and bottom edges.
 */
data class Rectangle(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    val width: Int get() = right - left
    val height: Int get() = bottom - top
    val area: Int get() = width * height
    /**
     * shr 1 halves the sum and rounds down, so left 3 and right 8 give 5, and a sum of -3 gives
     * -2.
     */
    val centerX: Int get() = (left + right) shr 1
    val centerY: Int get() = (top + bottom) shr 1

    fun offset(dx: Int, dy: Int): Rectangle {
        return Rectangle(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy)
    }

    /**
     * Edges compare inclusively, so a rectangle contains itself, while an empty or inverted
     * receiver contains nothing.
     */
    operator fun contains(rectangle: Rectangle) =
        left < right && top < bottom
                && left <= rectangle.left && top <= rectangle.top
                && right >= rectangle.right && bottom >= rectangle.bottom
}
