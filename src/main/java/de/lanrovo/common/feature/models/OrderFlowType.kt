/*
 * Declares two order flow kinds: by assets or by amount.
 */
package de.lanrovo.common.feature.models

enum class OrderFlowType {
    ASSETS,
    AMOUNT,
}
