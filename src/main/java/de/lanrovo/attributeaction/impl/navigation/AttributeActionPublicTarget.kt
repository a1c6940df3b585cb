/*
 * Navigation target carrying an AttributeAction; Parcelize writes that action into the parcel, so
 * its type must be one the plugin can serialize.
 */
package de.lanrovo.attributeaction.impl.navigation

import de.lanrovo.navigation.node.compsitresolvers.PublicTarget
import de.lanrovo.remote.models.response.timeline.AttributeAction
import kotlinx.parcelize.Parcelize

sealed class AttributeActionPublicTarget : PublicTarget {
    @Parcelize
    data class Target(val attributeAction: AttributeAction) : AttributeActionPublicTarget()
}
