/*
 * Holds a button's title, the AttributeAction it carries, and a style.
 */
package de.lanrovo.domain.model.profile

import de.lanrovo.common.feature.models.timeline.AttributeAction

data class ActionButton(
    val title: String,
    val action: AttributeAction,
    val style: ActionButtonStyle
) {
    /**
     * A button's style is either Default or Destructive.
     */
    enum class ActionButtonStyle {
        Default,
        Destructive
    }
}
