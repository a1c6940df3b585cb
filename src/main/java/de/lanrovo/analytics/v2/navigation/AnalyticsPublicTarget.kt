/*
 * Defines a parcelable navigation target for analytics as a sealed PublicTarget hierarchy.
 */
package de.lanrovo.analytics.v2.navigation

import de.lanrovo.navigation.node.compsitresolvers.PublicTarget
import kotlinx.parcelize.Parcelize

sealed class AnalyticsPublicTarget : PublicTarget {
    @Parcelize
    data object Analytics : AnalyticsPublicTarget()
}
