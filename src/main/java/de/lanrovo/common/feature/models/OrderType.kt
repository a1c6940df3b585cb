/*
 * Pairs each order side with a lowercase string held in type.
 */
package de.lanrovo.common.feature.models

enum class OrderType(val type: String) {
    Sell("sell"),
    Buy("buy")
}
