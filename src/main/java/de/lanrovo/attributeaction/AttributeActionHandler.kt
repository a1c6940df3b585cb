package de.lanrovo.attributeaction

import de.lanrovo.remote.models.response.timeline.AttributeAction

/**
 * Carries out an action that the backend attached to a timeline entry or a button.
 */
fun interface AttributeActionHandler {
    fun handle(action: AttributeAction)
}
