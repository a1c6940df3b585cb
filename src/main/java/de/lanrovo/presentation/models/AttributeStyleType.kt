/*
 * Closed set of style kinds, each holding the string key it stands for; Unknown carries "unknown".
 */
package de.lanrovo.presentation.models

sealed class AttributeStyleType(val style: String) {
    object Bold : AttributeStyleType("bold")
    object Search : AttributeStyleType("search")
    object NegativeChange : AttributeStyleType("negativeChange")
    object PositiveChange : AttributeStyleType("positiveChange")
    object Unknown : AttributeStyleType("unknown")
}
